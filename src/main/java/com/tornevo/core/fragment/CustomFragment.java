package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.PaymentDialogBinding;
import app.callback.BaseView;
import app.callback.PaymentView;
import app.network.ApiClient;

/**
 * The base of the app's screens: the signed-in user, the app preferences, the activity's
 * dashboard view model, and the shared screen actions, which the host activity performs.
 */
public class CustomFragment extends Fragment implements PaymentView {
    protected Context context;
    protected LoginManager loginManager;
    protected SharedPreferences sharedPreferences;
    protected DashboardViewModel dashboardViewModel;
    protected CustomPaymentViewModel customPaymentViewModel;
    protected BharatXViewModel bharatXViewModel;
    protected AlertDialog subcriptionsDialog;

    /**
     * Told which of a course's subscriptions the user chose.
     */
    public interface SubscriptionsListener {
        void onSelected(List<CourseSubscriptionModel> subscriptions);
    }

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
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(com.tornevo.core.viewmodel.PaymentViewModel.class);
    }

    /**
     * Lists the course's subscriptions to tick; Continue hands the ticked ones to the listener.
     */
    protected void showSubscriptionsDialog(CourseModel course, SubscriptionsListener listener) {
        List<CourseSubscriptionModel> subscriptions = course.getSubscriptions();
        ListView list = new ListView(context);
        List<String> titles = new ArrayList<>();
        for (CourseSubscriptionModel subscription : subscriptions) {
            titles.add(subscription.getTitle() + " · " + getString(R.string.price, subscription.getPrice()));
        }
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, titles));
        subcriptionsDialog = new AlertDialog.Builder(context).setTitle(R.string.subscriptions).setView(list)
                .setPositiveButton(R.string.continue_text, null).show();
        subcriptionsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            List<CourseSubscriptionModel> chosen = new ArrayList<>();
            for (int i = 0; i < subscriptions.size(); i++) {
                if (list.isItemChecked(i)) {
                    chosen.add(subscriptions.get(i));
                }
            }
            listener.onSelected(chosen);
        });
    }

    /**
     * Lists the course's subscriptions; the one tapped goes to the listener.
     */
    protected void showSubscriptionsDialog(CourseModel course, Function1<CourseSubscriptionModel, Unit> listener) {
        List<CourseSubscriptionModel> subscriptions = course.getSubscriptions();
        String[] titles = new String[subscriptions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = subscriptions.get(i).getTitle() + " · " + getString(R.string.price, subscriptions.get(i).getPrice());
        }
        subcriptionsDialog = new AlertDialog.Builder(context).setTitle(R.string.subscriptions)
                .setItems(titles, (dialog, which) -> listener.invoke(subscriptions.get(which))).show();
    }

    /**
     * Asks for the code of the broker the user buys through, then goes on with the payment.
     */
    protected void showBrokerDialog(CourseModel course) {
        dashboardViewModel.setBrokerCourseModel(course);
        EditText code = new EditText(context);
        code.setHint(R.string.broker_code);
        new AlertDialog.Builder(context).setTitle(R.string.broker).setView(code)
                .setPositiveButton(R.string.continue_text, (dialog, which) -> continuePaymentFlow()).show();
    }

    /**
     * A course that asks for a verified Aadhaar sends the user to verify it first.
     */
    protected void checkForAadhaarVerification(CourseModel course) {
        startActivity(new Intent(context, AadhaarActivity.class));
    }

    /**
     * Once the user's Aadhaar is verified for the course; screens that sell go on with the payment.
     */
    public void aadhaarVerified(CourseModel course) {
    }

    /**
     * Goes on with a payment that a step, such as the broker's code, held back.
     */
    public void continuePaymentFlow() {
    }

    @Override
    public void qrCodeCreated() {
    }

    @Override
    public void paymentSuccessful() {
    }

    /**
     * Hands the order to the host activity's checkout.
     */
    @Override
    public void startPayment(CustomOrderModel order) {
        ((CustomAppCompatActivity) requireActivity()).razorPayCheckout(requireActivity(), order);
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

    protected com.tornevo.core.viewmodel.PaymentViewModel paymentViewModel;
}
