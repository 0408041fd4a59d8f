package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.binding.PaymentDialogBinding;
import app.callback.BaseView;
import app.network.ApiClient;

/**
 * The base of the app's screens: the signed-in user, the app preferences, the activity's
 * dashboard view model, and the shared screen actions, which the host activity performs.
 */
public class CustomFragment extends Fragment implements BaseView {
    protected Context context;
    protected LoginManager loginManager;
    protected SharedPreferences sharedPreferences;
    protected DashboardViewModel dashboardViewModel;
    protected CustomPaymentViewModel customPaymentViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        loginManager = LoginManager.getInstance();
        sharedPreferences = AppUtils.getSharedPreferences(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardViewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
    }

    /**
     * Marks the payment dialog's price as discounted by the applied coupon.
     */
    protected void setDiscountView(PaymentDialogBinding binding, DiscountModel discount, DiscountRequestModel request) {
        if (binding != null) {
            binding.priceText.append(" · " + getString(R.string.coupon_applied));
        }
    }

    /**
     * Tells the server of the user's interest in an item, such as a demo asked for.
     */
    protected void insertLead(String remarks, int itemType, int itemId) {
        ApiClient.getInstance(context).getApi().insertLeadsData(loginManager.getUserId(), itemId, itemType, remarks)
                .enqueue(new RetrofitCallback<>(response -> {
                }));
    }

    private BaseView host() {
        return (BaseView) requireActivity();
    }

    @Override
    public void showPleaseWaitDialog() {
        host().showPleaseWaitDialog();
    }

    /**
     * Does nothing once the fragment has left its activity.
     */
    @Override
    public void dismissPleaseWaitDialog() {
        if (getActivity() != null) {
            host().dismissPleaseWaitDialog();
        }
    }

    @Override
    public void setLayoutForNoResult(String message) {
        host().setLayoutForNoResult(message);
    }

    @Override
    public void razorPayCheckout(Activity activity, CustomOrderModel customOrderModel) {
        host().razorPayCheckout(activity, customOrderModel);
    }

    @Override
    public void checkResult(String orderId, String paymentId, int operationCode, String signature) {
        host().checkResult(orderId, paymentId, operationCode, signature);
    }

    @Override
    public void addedFreePurchase() {
        host().addedFreePurchase();
    }

    @Override
    public void initiateFreePurchase(CourseModel courseModel, String paymentId, String receipt) {
        host().initiateFreePurchase(courseModel, paymentId, receipt);
    }

    @Override
    public void logout() {
        host().logout();
    }
}
