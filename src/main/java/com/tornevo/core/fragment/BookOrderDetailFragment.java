/*
 * Collects a shipping address for a book order, checks it, and hands the filled StoreOrderModel to
 * whichever host activity opened the form so it can show its payment dialog. onCreateView builds
 * the binding, and onViewCreated wires the state spinner, the phone length limits and the two
 * buttons. The pin code must be verified first: verifyPincodeAction asks StoreViewModel, and
 * pinCodeStatus stores the result in isCheckout. proceedAction reads that flag, so checkout only
 * runs after a successful verification. checkout then picks the host from the "activity" argument.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ProductsView;
import compat.ContextCompatHelper;
import config.AppConfig;
import app.binding.BookOrderDetailBinding;
import logging.DebugLog;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookOrderDetailFragment extends CustomFragment implements ProductsView {
    Spinner userCareOfSpinner;
    /**
     * Holds the spinner entries, with the placeholder "State" first and the string-array entries
     * after it. checkout treats the placeholder as no selection.
     */
    private final ArrayList<String> stateList = new ArrayList<>();
    private StoreViewModel storeViewModel;
    private StoreOrderModel storeOrderModel;
    /**
     * Fragment arguments read in checkout: "activity" chooses the host branch, "courseModel" is
     * passed to the dialog, and "fromCart" is used only by the BookOrderDetailActivity branch.
     */
    private Bundle args;
    BookOrderDetailBinding binding;
    /**
     * Stays false until pinCodeStatus reports a successful check. Until then proceedAction shows a
     * toast instead of calling checkout.
     */
    private boolean isCheckout = false;
    /**
     * Compared with the placeholder "State" in checkout. onViewCreated does not assign it.
     */
    String state;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        args = getArguments();
        // The layout is inflated with no parent and is not attached, and its root is later cast to
        // RelativeLayout.
        View view = layoutInflater.inflate(2131558878, null, false);
        // Looks up every required child view; the first missing one is reported below
        int id;
        // On the first null result a break leaves this labeled block and skips the return. Some
        // ids are only checked here and are not kept in the binding.
        views:
        {
            id = 2131361887;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131361888;
            ImageView addressIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (addressIcon == null) break views;
            id = 2131362189;
            Button proceedButton = (Button) com.bumptech.glide.d_2.g(id, view);
            if (proceedButton == null) break views;
            id = 2131362201;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131362202;
            ImageView careOfIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (careOfIcon == null) break views;
            id = 2131362224;
            ImageView cityIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (cityIcon == null) break views;
            id = 2131362762;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131362770;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131362771;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131362772;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131362773;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131363050;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131363051;
            EditText landmarkEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (landmarkEditText == null) break views;
            id = 2131363052;
            ImageView landmarkIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (landmarkIcon == null) break views;
            id = 2131363053;
            RelativeLayout landmarkLayout = (RelativeLayout) com.bumptech.glide.d_2.g(id, view);
            if (landmarkLayout == null) break views;
            id = 2131363606;
            ImageView phoneIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (phoneIcon == null) break views;
            id = 2131363607;
            ImageView phone2Icon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (phone2Icon == null) break views;
            id = 2131363617;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131363618;
            ImageView pinCodeIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (pinCodeIcon == null) break views;
            id = 2131363620;
            TextView pinCodeMessage = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (pinCodeMessage == null) break views;
            id = 2131363652;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) break views;
            id = 2131363653;
            ImageView postIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (postIcon == null) break views;
            id = 2131364191;
            ImageView stateIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (stateIcon == null) break views;
            id = 2131364722;
            EditText addressEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (addressEditText == null) break views;
            id = 2131364723;
            EditText careOfEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (careOfEditText == null) break views;
            id = 2131364724;
            EditText cityEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (cityEditText == null) break views;
            id = 2131364726;
            ImageView userIcon = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (userIcon == null) break views;
            id = 2131364731;
            EditText nameEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (nameEditText == null) break views;
            id = 2131364732;
            EditText phoneEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (phoneEditText == null) break views;
            id = 2131364733;
            EditText phone2EditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (phone2EditText == null) break views;
            id = 2131364734;
            EditText pinCodeEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (pinCodeEditText == null) break views;
            id = 2131364735;
            EditText postEditText = (EditText) com.bumptech.glide.d_2.g(id, view);
            if (postEditText == null) break views;
            id = 2131364736;
            Spinner stateSpinner = (Spinner) com.bumptech.glide.d_2.g(id, view);
            if (stateSpinner == null) break views;
            id = 2131364763;
            TextView verifyPincodeButton = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (verifyPincodeButton == null) break views;
            RelativeLayout rootView = (RelativeLayout) view;
            // The binding is created only after every check has passed, so the other methods can
            // use its fields without null checks.
            binding = new BookOrderDetailBinding(proceedButton, landmarkEditText, addressEditText,
                    careOfEditText, cityEditText, nameEditText, phoneEditText, phone2EditText,
                    pinCodeEditText, postEditText, addressIcon, careOfIcon, cityIcon,
                    landmarkIcon, phoneIcon, phone2Icon, pinCodeIcon, postIcon,
                    stateIcon, userIcon,
                    rootView, landmarkLayout,
                    stateSpinner, pinCodeMessage, verifyPincodeButton);
            return rootView;
        }
        String resourceName = view.getResources().getResourceName(id);
        // Failing here makes a layout that does not match these ids crash at once, rather than
        // failing later at some field access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Using this fragment as the ViewModelProvider owner ties the StoreViewModel to the
        // fragment's lifecycle, not the activity's.
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        storeOrderModel = new StoreOrderModel();
        // The list is cleared before it is refilled, so recreating the view does not add the
        // placeholder and the states a second time.
        stateList.clear();
        stateList.add("State");
        stateList.addAll(Arrays.asList(getResources().getStringArray(2130903083)));
        // The adapter and the listener below get this fragment plus an int argument whose meaning
        // is set in their own classes.
        StateSpinnerAdapter spinnerArrayAdapter = new StateSpinnerAdapter(this, context, stateList, 0);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.stateSpinner.setAdapter(spinnerArrayAdapter);
        binding.stateSpinner.setOnItemSelectedListener(new StateSelectListener(this, 3));
        // Starts the proceed button with the same drawable that pinCodeStatus sets when
        // verification fails.
        binding.proceedButton.setBackground(ContextCompatHelper.getDrawable(context, 2131231074));
        binding.verifyPincodeButton.setOnClickListener(v -> verifyPincodeAction(v));
        binding.proceedButton.setOnClickListener(v -> proceedAction(v));

        // One shared array gives both phone fields the same 13-character cap.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(13);
        binding.phoneEditText.setFilters(filters);
        binding.phone2EditText.setFilters(filters);

        binding.phoneEditText.addTextChangedListener(new PhoneTextWatcher(this, 0));
        binding.phone2EditText.addTextChangedListener(new PhoneTextWatcher(this, 1));
    }

    private void careOfAsSpinner() {
        ViewGroup parent = (ViewGroup) binding.careOfEditText.getParent();
        int viewIndex = parent.indexOfChild(binding.careOfEditText);
    }

    private void checkout() {
        // Every field is read before the checks run, so the values that are validated are the same
        // ones copied into storeOrderModel.
        String userMobile = androidx.fragment.app.a_2.C(binding.phoneEditText);
        String userSecondMobile = androidx.fragment.app.a_2.C(binding.phone2EditText);
        String userCareOf = androidx.fragment.app.a_2.C(binding.careOfEditText);
        String userPost = androidx.fragment.app.a_2.C(binding.postEditText);
        String pinCode = androidx.fragment.app.a_2.C(binding.pinCodeEditText);
        String userAddress = androidx.fragment.app.a_2.C(binding.addressEditText);
        String userCity = androidx.fragment.app.a_2.C(binding.cityEditText);
        String userLandmark = androidx.fragment.app.a_2.C(binding.landmarkEditText);
        String userName = androidx.fragment.app.a_2.C(binding.nameEditText);

        // Each check runs in order and only the first one that fails shows its message. For
        // example, with no connection and an empty name, only the connection message appears.
        // Care-of, second phone, post and landmark are required only while their views are not
        // GONE.
        if (!AppUtils.isInternetConnected(context)) {
            showSnackbar(2132018183);
        } else if (userName.isEmpty()) {
            showSnackbar(2132017607);
        } else if ((binding.careOfEditText.getVisibility() != View.GONE && userCareOf.isEmpty())) {
            showSnackbar(2132018338);
        } else if ((binding.careOfEditText.getVisibility()) != View.GONE && userCareOf.isEmpty()) {
            showSnackbar(2132018338);
        } else if (!AppUtils.isPhoneNumber(userMobile)) {
            showSnackbar(2132018341);
        } else if ((AppUtils.isEmptyString(userSecondMobile) || !AppUtils.isPhoneNumber(userSecondMobile)) && binding.phone2EditText.getVisibility() != View.GONE) {
            showSnackbar(2132018337);
        } else if (userAddress.isEmpty()) {
            showSnackbar(2132018336);
        } else if (userPost.isEmpty() && binding.postEditText.getVisibility() != View.GONE) {
            showSnackbar(2132018343);
        } else if (!AppUtils.isValidEmail(loginManager.getEmail().trim())) {
            showSnackbar(2132018339);
        } else if (userCity.isEmpty()) {
            showSnackbar(2132017860);
        } else if (userLandmark.isEmpty() && binding.landmarkLayout.getVisibility() != View.GONE) {
            showSnackbar(2132017864);
        } else if (state.equals("State")) {
            showSnackbar(2132018353);
        } else {
            // Color and size are left blank and quantity is fixed at "1", so every order from this
            // form is for a single book.
            storeOrderModel.setName(userName);
            storeOrderModel.setAddress(userAddress);
            storeOrderModel.setLandmark(userLandmark);
            storeOrderModel.setPhone(userMobile);
            storeOrderModel.setPhone2(userSecondMobile);
            storeOrderModel.setCareOf(userCareOf);
            storeOrderModel.setPost(userPost);
            storeOrderModel.setCity(userCity);
            storeOrderModel.setColor("");
            storeOrderModel.setSize("");
            storeOrderModel.setState(state);
            storeOrderModel.setQuantity("1");
            storeOrderModel.setUserId(loginManager.getUserId());
            storeOrderModel.setPinCode(pinCode);
            storeOrderModel.setEmail(loginManager.getEmail());
            storeOrderModel.toString();
            DebugLog.log();
            // The model is stored in the view model before the payment-disabled check, so it is
            // kept even when that check returns early.
            storeViewModel.setSelectedBookUserModel(storeOrderModel);
            String activity = args.getString("activity");
            DebugLog.log();
            CourseModel courseModel = (CourseModel) args.getSerializable("courseModel");
            // When payments are disabled the form stays on screen and no host method is called.
            if (AppConfig.isPaymentDisabled()) {
                Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
                return;
            }
            // The "activity" string must match the host exactly. Each case casts requireActivity()
            // to that host class and calls its showBottomPaymentDialog overload.
            switch (activity) {
                case "CourseDetailActivity":
                    ((CourseDetailActivity) requireActivity()).showBottomPaymentDialog(0, 1, storeOrderModel);
                    {
                        // commitAllowingStateLoss lets the removal go ahead even if the activity
                        // has already saved its state, where a plain commit would throw.
                        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    return;
                case "ExampurStyleCourseActivity":
                    ((ExampurStyleCourseActivity) requireActivity()).showBottomPaymentDialog(courseModel, 0, 1, storeOrderModel);
                    {
                        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    return;
                case "MainActivity":
                    ((MainActivity) requireActivity()).showBottomPaymentDialog(courseModel,0, 1, storeOrderModel);
                    {
                        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    return;
                case "CourseActivity":
                    ((CourseActivity) requireActivity()).showBottomPaymentDialog(courseModel,0, 1, storeOrderModel);
                    {
                        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    return;
                // This overload gets values built from courseModel instead of storeOrderModel.
                // Integer.parseInt throws NumberFormatException if the id or the amount is not a
                // plain integer.
                case "FitAppSliderCourseActivity":
                    ((FitAppSliderCourseActivity) requireActivity()).showBottomPaymentDialog(Integer.parseInt(courseModel.getId()),  1, courseModel.getCourseName(), Integer.parseInt(AppUtils.getCourseAmount(courseModel)), 0, 1, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getUhsPrice(), courseModel.getCourseThumbnail(), 1, null, null, null));
                    {
                        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    return;
                case "CategorizedCourseActivity":
                    ((CategorizedCourseActivity) requireActivity()).showBottomPaymentDialog(courseModel,0, 1, storeOrderModel);
                    {
                        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    return;
                // The two folder hosts and BookOrderDetailActivity return right after the dialog
                // and skip the removal of this form that the other branches make.
                case "FolderCourseDetailActivity":
                    ((FolderCourseDetailActivity) requireActivity()).showBottomPaymentDialog(courseModel, storeOrderModel);
                    return;
                case "FolderNewCourseDetailActivity":
                    ((FolderNewCourseDetailActivity) requireActivity()).showBottomPaymentDialog(courseModel, storeOrderModel);
                    return;
                case "BookOrderDetailActivity":
                    ((BookOrderDetailActivity) requireActivity()).showBottomPaymentDialog(courseModel, storeOrderModel, args.getBoolean("fromCart"));
                    return;
                // This branch also calls showMainLayout on the slider host before this form is
                // removed.
                default:
                    ((SliderCourseActivity) requireActivity()).showBottomPaymentDialog(0, 1, storeOrderModel);
                    ((SliderCourseActivity) requireActivity()).showMainLayout();
                    {
                        // Any "activity" value not listed above ends up in this branch, so the
                        // host must then be a SliderCourseActivity.
                        FragmentActivity sliderActivity = (SliderCourseActivity) requireActivity();
                        Objects.requireNonNull(sliderActivity);
                        sliderActivity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    return;
            }
        }
    }

    private void verifyPincodeAction(View v) {
        // Only a pin code of exactly six characters after trimming is sent. For example, " 560001
        // " is sent as "560001", while "56001" shows the snackbar.
        if (binding.pinCodeEditText.getText().toString().trim().length() == 6) {
            // This fragment is passed as the ProductsView callback for the verification request.
            storeViewModel.verifyPincode(binding.pinCodeEditText.getText().toString().trim(), this);
        } else {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(binding.rootView, "Enter Valid Pincode", 0).show();
        }
    }

    private void proceedAction(View v) {
        if (isCheckout) {
            checkout();
        } else {
            Toast.makeText(context, "Verify Pincode Before Proceeding", Toast.LENGTH_SHORT).show();
        }
    }

    private void validateAndProceed() {

    }

    /**
     * Takes a string resource id and shows it as a long snackbar on the root layout.
     */
    private void showSnackbar(int message) {
        Snackbar.make(binding.rootView, getString(message), 0).show();
    }

    @Override
    public void setProducts(List<ProductDataItem> list) {

    }

    @Override
    public void loadingData(boolean z) {

    }

    @Override
    public void pinCodeStatus(Boolean isCheckout, String message) {
        this.isCheckout = isCheckout;
        if (isCheckout) {
            // After a successful check the pin code field is locked, so the verified code cannot
            // be changed before checkout. The failure branch does not re-enable it.
            binding.pinCodeEditText.setEnabled(false);
            binding.proceedButton.setBackground(ContextCompatHelper.getDrawable(context, 2131232210));
            if (!AppUtils.isEmptyString(message)) {
                binding.pinCodeMessage.setVisibility(View.VISIBLE);
                binding.pinCodeMessage.setText(message);
                binding.pinCodeMessage.setTextColor(ContextCompatHelper.getColor(context, 2131100067));
            } else {
                binding.pinCodeMessage.setVisibility(View.GONE);
            }
        } else {
            binding.proceedButton.setBackground(ContextCompatHelper.getDrawable(context, 2131231074));
            if (!AppUtils.isEmptyString(message)) {
                binding.pinCodeMessage.setVisibility(View.VISIBLE);
                binding.pinCodeMessage.setText(message);
                binding.pinCodeMessage.setTextColor(ContextCompatHelper.getColor(context, 2131100854));
            } else {
                binding.pinCodeMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void kill() {
        getActivity().finish();
    }
}
