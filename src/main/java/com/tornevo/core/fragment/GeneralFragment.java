/*
 * Builds the account settings screen: onViewCreated reads the host container id from its
 * arguments, starts a user-details request through loadLayout, and wires buttons that open
 * activities, push the security fragment or call the view model. Name changes and the details
 * request go through ApiClient with callback objects that receive this fragment, so responses are
 * handled outside these methods. Button visibility comes from AppConfig, a ConfigurationModel flag
 * and a shared preference, each read once when the fragment or its view is created. isInternet
 * gates both network calls, and the container id must be set before addPasswordFragment runs.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.DeveloperAccessActivity;
import com.tornevo.core.activity.ReferralActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.utils.AppUtils;

import binding.FragmentGeneralBinding;
import config.AppConfig;
import app.network.ApiClient;

import java.util.List;

public class GeneralFragment extends CustomFragment {
    private Activity activity;
    
    private AppConfig configHelper = AppConfig.INSTANCE;
    private String userId;
    /**
     * Holds -1 until onViewCreated copies the container view id from the arguments;
     * addPasswordFragment replaces whatever view this id names.
     */
    private int container = -1;
    /**
     * Evaluated once at construction; the short-circuit keeps getConfig from being called before
     * the config is loaded, and "1".equals tolerates a null flag, so "1" hides the button while
     * null or "0" leaves it shown.
     */
    private boolean hideUpdateProfile = AppConfig.isConfigLoaded()
            && "1".equals(AppConfig.getConfig().getBasic().getHIDE_UPDATE_PROFILE());
    private boolean enableMultiCurrency = false;
    private boolean enableAadhar = AppConfig.isAadhaarEnabled();
    FragmentGeneralBinding binding;
    private List<String> curriences;
    private String selectedCurrency;

    
    private void addPasswordFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        
        // Adding to the back stack lets Back pop the security fragment and restore this one in the
        // same container.
        fragmentTransaction.addToBackStack("Security");
        
        SecurityFragment securityFragment = new SecurityFragment();
        
        fragmentTransaction.replace(container, securityFragment);
        // commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
        // state, at the cost that the transaction may not be restored if the activity is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private Boolean isInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true whenever the system reports an active network; a null NetworkInfo means
        // there is none.
        return networkInfo != null;
    }

    
    private void updateName(View view) {
        if (isInternet()) {
            binding.nameInput.setCursorVisible(false);

            // Only a zero-length name is rejected; a name of spaces such as "  " has length 2 and
            // is sent.
            if (binding.nameInput.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                return;
            }

            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Updating Name");
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            // Sends the stored user id with the current input text; the progress dialog shown
            // above is handed to the callback along with this fragment.
            ApiClient.getInstance(Appx.context).getApi().changeName(loginManager.getUserId(), binding.nameInput.getText().toString())
                    .enqueue(new NameUpdateCallback(this, progressDialog, 0));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("No Internet Connection");
            builder.setCancelable(true).setPositiveButton("Ok", GeneralFragment::dismissDialog).create().show();
        }

    }

    /**
     * Matches DialogInterface.OnClickListener so it can be passed as a method reference; the
     * button index is ignored.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void loadLayout() {
        if (isInternet()) {
            // The stored user id is parsed as an int here, so a non-numeric id throws
            // NumberFormatException before any request is made.
            ApiClient.getInstance(getContext()).getApi().getUserDt(Integer.parseInt(loginManager.getUserId()))
                    .enqueue(new UserDetailsCallback(this, 2));
        } else {
            // Offline path: stops the refresh spinner, swaps the content for the no-internet
            // layout and hides the reload button.
            binding.swipeRefresh.setRefreshing(false);
            binding.contentLayout.setVisibility(View.GONE);
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.reloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGeneralBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // requireArguments throws IllegalStateException when no arguments bundle was set; this
        // read has to come before addPasswordFragment below, which uses container.
        this.container = requireArguments().getInt("container");

        loadLayout();
        curriences = dashboardViewModel.getCurrencies();
        selectedCurrency = dashboardViewModel.getCurrency();

        boolean showPassword;
        // Any failure reading the flag falls back to false, so the security fragment is not
        // pushed.
        try {
            showPassword = getArguments().getBoolean("showPassword", false);
        } catch (Exception e) {
            showPassword = false;
            e.printStackTrace();
        }
        if (showPassword) {
            addPasswordFragment();
        }

        binding.aadhaarButton.setOnClickListener(v -> startActivity(new Intent(activity, AadhaarActivity.class)));
        binding.updateProfileButton.setVisibility(hideUpdateProfile ? View.GONE : View.VISIBLE);
        binding.updateProfileButton.setOnClickListener(new GoToTopClickListener(this, 2));
        binding.swipeRefresh.setOnRefreshListener(() -> loadLayout());
        binding.updatePasswordButton.setOnClickListener(v -> addPasswordFragment());

        // Each label gets one UnderlineSpan over its full length, from 0 to length(), with no span
        // flags.
        SpannableString stringContent = new SpannableString("Update Password");
        stringContent.setSpan(new UnderlineSpan(), 0, stringContent.length(), 0);
        binding.updatePasswordButton.setText(stringContent);
        SpannableString aa = new SpannableString(activity.getResources().getString(R.string.remove_app_screenshot));
        aa.setSpan(new UnderlineSpan(), 0, aa.length(), 0);
        binding.developerAccessButton.setText(aa);
        SpannableString updateProfile = new SpannableString(AppUtils.getString( R.string.title_update_profile));
        updateProfile.setSpan(new UnderlineSpan(), 0, updateProfile.length(), 0);
        binding.updateProfileButton.setText(updateProfile);
        SpannableString accountDisable = new SpannableString("Disable Account");
        accountDisable.setSpan(new UnderlineSpan(), 0, accountDisable.length(), 0);
        binding.disableAccountButton.setText(accountDisable);
        SpannableString referearn = new SpannableString("Refer and Earn");
        referearn.setSpan(new UnderlineSpan(), 0, referearn.length(), 0);
        binding.referEarnButton.setText(referearn);
        binding.disableAccountButton.setOnClickListener(v -> dashboardViewModel.disableAccount(this));
        binding.disableAccountButton.setVisibility(View.VISIBLE);
        // Shown only when the shared preference ACTIVATE_SCREENSHOT is true; a missing key counts
        // as false.
        binding.developerAccessButton.setVisibility(sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) ? View.VISIBLE : View.GONE);
        binding.developerAccessButton.setOnClickListener(v -> startActivity(new Intent(activity, DeveloperAccessActivity.class)));
        // All six sections start hidden, and the refresh indicator is then turned on.
        binding.sectionOne.setVisibility(View.GONE);
        binding.sectionTwo.setVisibility(View.GONE);
        binding.sectionThree.setVisibility(View.GONE);
        binding.sectionFour.setVisibility(View.GONE);
        binding.sectionFive.setVisibility(View.GONE);
        binding.sectionSix.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(true);
        binding.reloadButton.setOnClickListener(this::updateName);

        ConfigurationModel configurationModel = dashboardViewModel.getConfigurationModel();
        // The refer button is visible only when the model exists, its flag is non-empty and equal
        // to "1"; any other value hides it.
        if (configurationModel != null && !AppUtils.isEmptyString(configurationModel.getEnableReferEarn())) {
            binding.referEarnButton.setVisibility(configurationModel.getEnableReferEarn().equals("1") ? View.VISIBLE : View.GONE);
        } else {
            binding.referEarnButton.setVisibility(View.GONE);
        }
        binding.referEarnButton.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ReferralActivity.class)));

        if(!AppUtils.isEmptyList(curriences) && enableMultiCurrency) {
            // Inserting the placeholder at index 0 mutates the list obtained from the view model
            // and shifts every currency up one, so with ["USD","EUR"] the list becomes ["Select
            // Currency","USD","EUR"] and "EUR" sits at spinner position 2.
            curriences.add(0,"Select Currency");
            binding.currencyLayout.setVisibility(View.VISIBLE);
            binding.currencySpinner.setAdapter(AppUtils.createSpinnerAdapter(context,curriences, android.R.layout.simple_spinner_item,android.R.layout.simple_spinner_dropdown_item));
            if(!AppUtils.isEmptyString(selectedCurrency)) {
                // indexOf runs on the shifted list, so it already yields the spinner position; a
                // currency missing from the list gives -1.
                binding.currencySpinner.setSelection(curriences.indexOf(selectedCurrency));
            }
        }else{
            binding.currencyLayout.setVisibility(View.GONE);
        }

        // The listener is attached whether or not the currency layout is visible.
        binding.currencySpinner.setOnItemSelectedListener(new StateSelectListener(this,0));
    }
}
