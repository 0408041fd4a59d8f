package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.Locale;

import app.callback.BaseView;
import app.callback.TestTitleView;

/**
 * The base of the app's activities: the language the user chose, the please-wait dialog and the
 * actions every screen shares.
 */
public class CustomAppCompatActivity extends AppCompatActivity implements BaseView, TestTitleView {
    private ProgressDialog pleaseWaitDialog;

    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(SettingViewModel.getLanguage(base)));
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    /**
     * Shows the activity's one screen in R.id.content_frame, with the extras as its arguments.
     */
    protected void hostScreen(Bundle savedInstanceState, Fragment screen) {
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            screen.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, screen, screen.getClass().getSimpleName()).commit();
        }
    }

    /**
     * Shows a screen in place of the current one, tagged with its class name; back returns to
     * the one before.
     */
    public void moveToNextFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void showPleaseWaitDialog() {
        // Screens that look something up on a worker thread ask from there: shown on the main one.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            runOnUiThread(this::showPleaseWaitDialog);
            return;
        }
        if (pleaseWaitDialog == null) {
            pleaseWaitDialog = new ProgressDialog(this);
            pleaseWaitDialog.setMessage(getString(R.string.please_wait));
            pleaseWaitDialog.setCancelable(false);
        }
        pleaseWaitDialog.show();
    }

    @Override
    public void dismissPleaseWaitDialog() {
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) {
            pleaseWaitDialog.dismiss();
        }
    }

    @Override
    public void setLayoutForNoResult(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * No payment service is reachable from this build, so every checkout is declined.
     */
    @Override
    public void razorPayCheckout(Activity activity, CustomOrderModel customOrderModel) {
        Toast.makeText(activity, R.string.payment_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkResult(String orderId, String paymentId, int operationCode, String signature) {
    }

    @Override
    public void addedFreePurchase() {
    }

    @Override
    public void initiateFreePurchase(CourseModel courseModel, String paymentId, String receipt) {
    }

    /**
     * Opens a course: the course itself once bought, its details before.
     */
    public void nextActivity(CourseModel courseModel) {
        Intent intent;
        if ("1".equals(courseModel.getIsPaid())) {
            intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", courseModel.getId());
            intent.putExtra("testid", courseModel.getTest_series_id());
            intent.putExtra("isPurchased", "1");
        } else {
            intent = new Intent(this, CourseExploreActivity.class);
            intent.putExtra("courseModel", courseModel);
            intent.putExtra("isPurchased", "0");
        }
        startActivity(intent);
    }

    /**
     * Opens the tests of the selected test series.
     */
    @Override
    public void moveToTestTitleFragment(String title) {
        startActivity(new Intent(this, TestSeriesActivity.class).putExtra("title", title).putExtra("series_tests", true));
    }

    /**
     * Offers to pay for a longer validity of a bought course, through the checkout.
     */
    public void showBottomPaymentDialog(PurchasedCourseModel purchasedCourse) {
        razorPayCheckout(this, new CustomOrderModel());
    }

    /**
     * Pays for a course with its printed book, sent to the order's address: back on the course's
     * page, through the checkout.
     */
    public void showBottomPaymentDialog(CourseModel courseModel, int studyMaterialSelected, int bookSelected, StoreOrderModel order) {
        getSupportFragmentManager().popBackStack();
        razorPayCheckout(this, new CustomOrderModel());
    }

    /**
     * Forgets the signed-in user and closes the app.
     */
    @Override
    public void logout() {
        LoginManager.getInstance().logout();
        finishAffinity();
    }
}
