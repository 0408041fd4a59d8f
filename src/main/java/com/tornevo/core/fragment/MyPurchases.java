/*
 * Lists the user's purchases and handles invoice viewing, subscription cancelling and validity
 * extension for them. A config flag read in the constructor picks one of two layouts: tabs that
 * hold a MyCourseFragment and a MyTestSeriesFragment, or a single purchases list loaded from the
 * API. Actions from the list come back through the PurchasedCourseActionsView methods and go to a
 * CourseViewModel scoped to the activity. The view model's replies, such as invoice URLs and
 * cancel results, come back to this fragment. cancelSubscription and cancelledSubscription share
 * the clicked position so the reply can update the right row.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import viewbinding.BindingInflater;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentMyPurchasesBinding;
import app.callback.PurchasedCourseActionsView;
import app.network.ApiClient;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.adapter.MyPurchaseAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import config.AppConfig;
import logging.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

public class MyPurchases extends CustomFragment implements PurchasedCourseActionsView {

    FragmentMyPurchasesBinding binding;
    List<MyPurchaseModel> myPurchases;
    MyPurchaseAdapter myPurchaseAdapter;
    private LoginManager loginManager;
    private CourseViewModel courseViewModel;
    private boolean separatePurchasesInMyPurchases = false;
    private PurchasesPagerAdapter viewPagerAdapter;

    public ArrayList<String> fragments;

    private Activity activity;
    public static final String TAG = "MyPurchases";
    private AppConfig configHelper = AppConfig.instance;
    /**
     * Position of the last purchase whose cancel was requested. Only one is tracked, so a second
     * click before the reply replaces it.
     */
    private int cancelClickedPosition = 0;

    public MyPurchases() {
        // Tabs are used only when a config is loaded and its flag is exactly "1"; otherwise the
        // single list is shown.
        separatePurchasesInMyPurchases = AppConfig.hasConfig() ? "1".equals(AppConfig.getConfig().getBasic().getSEPARATE_PURCHASES_IN_MY_PURCHASES()) : false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (FragmentMyPurchasesBinding) BindingInflater.inflate(viewGroup, layoutInflater, R.layout.fragment_my_purchases);
        activity = getActivity();
        loginManager = new LoginManager(requireContext());
        myPurchaseAdapter = new MyPurchaseAdapter(this);
        // Scoped to the host activity, so it is shared with other fragments of that activity that
        // ask for the same view model.
        courseViewModel = new ViewModelProvider(getActivity()).get(CourseViewModel.class);
        fragments = new ArrayList<>();
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        ErrorReporter.report();
        if (separatePurchasesInMyPurchases) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.purchasesLayout.setVisibility(View.GONE);
            // Cleared first because onResume runs on every return to this screen, and the two tab
            // titles would otherwise be added again.
            fragments.clear();
            populateFragment();
            viewPagerAdapter = new PurchasesPagerAdapter(this, getChildFragmentManager());
            binding.viewPager.setAdapter(viewPagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Keeps all pages but the current one alive; with the two tabs from populateFragment
            // this gives 1, and a single page also gives 1.
            int count = viewPagerAdapter.getCount() > 1 ? viewPagerAdapter.getCount() - 1 : 1;
            binding.viewPager.setOffscreenPageLimit(count);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        } else {
            binding.tabLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.purchasesLayout.setVisibility(View.VISIBLE);
            if (AppUtils.isInternetConnected(requireContext())) {
                fetchPurchases();
            }
            else {
                binding.noNetworkLayout.setVisibility(View.VISIBLE);
                binding.purchasesLayout.setVisibility(View.GONE);
                // Without a connection no request is sent and only the no-network layout stays
                // visible.
                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.no_internet_connection),Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void fetchPurchases(){
        // The response goes to a DataLoadCallback built with this fragment and the value 6.
        ApiClient.getInstance(getContext()).getApi().getAllPurchases(loginManager.getUserId()).enqueue(new DataLoadCallback(this, 6));
    }

    @Override
    public void fetchUrlFromApi(String courseId) {
        courseViewModel.getInvoice(courseId, this);
    }

    @Override
    public void setSelectedCourse(CourseModel courseModel) {
     courseViewModel.setSelectedCourse(courseModel);
    }

    @Override
    public void cancelSubscription(MyPurchaseModel myPurchaseModel, int position) {
        this.cancelClickedPosition = position;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("item_id", myPurchaseModel.getItemid());
        // A purchase marked as a folder-wise course ("1") is sent with item type "10" instead of
        // its own type.
        if (myPurchaseModel.getFolderWiseCourse() != null && "1".equals(myPurchaseModel.getFolderWiseCourse()))
            jsonObject.addProperty("item_type", "10");
        else
            jsonObject.addProperty("item_type", myPurchaseModel.getItemtype());
        courseViewModel.cancelSubscription(jsonObject, this);
    }

    @Override
    public void openWebView(String url) {
        Intent intent = new Intent(getActivity(), ViewInvoiceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("enableScreenshot", true);
        intent.putExtra("goBack", true);
        getActivity().startActivity(intent);
    }

    @Override
    public void cancelledSubscription(boolean isCancelled, String message) {
        if (isCancelled) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            // Uses the position saved by cancelSubscription, so it relies on myPurchases keeping
            // the order it had when the click happened.
            myPurchases.get(cancelClickedPosition).setSubscriptionStatus("CANCELLED");
            myPurchaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void extendValidity(PurchasedCourseModel purchasedCourseModel) {
        if (AppConfig.isValidityExtensionDisabled()) {
            Toast.makeText(context,"This option isn't available",Toast.LENGTH_SHORT).show();
            return;
        }

        // Only these two host activities can show the payment sheet; with any other host nothing
        // happens.
        if (activity instanceof MyPurchaseActivity)
            ((MyPurchaseActivity)activity).showBottomPaymentDialog(purchasedCourseModel);
        else if (activity instanceof MainActivity)
            ((MainActivity)activity).showBottomPaymentDialog(purchasedCourseModel);
    }

    private void populateFragment() {
        fragments.add("Courses");
        fragments.add("Test Series");

    }

    Fragment getFragment(int position) {
        // Any title other than "Test Series" gives a MyCourseFragment with no class filter, which
        // lists all courses.
        if (fragments.get(position).equals("Test Series")) {
            return new MyTestSeriesFragment();
        } else {
            return new MyCourseFragment();
        }
    }

    /**
     * Returns every input purchase in input order; none are dropped. When a purchase has the same
     * item id and item type id as an earlier one and its type id is "1", the first course of the
     * latest such earlier entry gets extended validity price "-1". For example, two type-1
     * purchases of item X keep both entries, and the first one loses its extension price.
     */
    public List<MyPurchaseModel> filterPurchases(List<MyPurchaseModel> myPurchaseModels) {
        List<MyPurchaseModel> finalMyPurchases = new ArrayList<>();
        myPurchaseModels.size();
        ErrorReporter.report();
        for (MyPurchaseModel myPurchaseModel: myPurchaseModels) {
            MyPurchaseModel myPurchaseModel1 = null;
            int index = -1;
            // Scans the whole result list without breaking, so the match kept is the last one
            // found.
            for (int i=0; i<finalMyPurchases.size(); i++) {
                MyPurchaseModel model = finalMyPurchases.get(i);
                if (model.getItemid().equals(myPurchaseModel.getItemid())
                        && model.getItemtypeid().equals(myPurchaseModel.getItemtypeid())){
                    myPurchaseModel1 = model;
                    index = i;
                }
            }
            if (myPurchaseModel1!=null){
                if("1".equals(myPurchaseModel.getItemtypeid())){
                    if(finalMyPurchases.get(index).getCourse().size()>0) {
                        finalMyPurchases.get(index).getCourse().get(0).setExtendedValidityPrice("-1");
                    }
                }
            }
            finalMyPurchases.add(myPurchaseModel);
        }
        return finalMyPurchases;
    }
}
