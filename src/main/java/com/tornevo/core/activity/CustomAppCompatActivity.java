package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.Locale;

import app.callback.BaseView;

/**
 * The base of the app's activities: the language the user chose, the please-wait dialog and the
 * actions every screen shares.
 */
public class CustomAppCompatActivity extends AppCompatActivity implements BaseView {
    private ProgressDialog pleaseWaitDialog;

    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(SettingViewModel.getLanguage(base)));
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    public void showPleaseWaitDialog() {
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
     * Forgets the signed-in user and closes the app.
     */
    @Override
    public void logout() {
        LoginManager.getInstance().logout();
        finishAffinity();
    }
}
