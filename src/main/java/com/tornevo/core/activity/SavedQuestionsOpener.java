package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.SavedQuestionsView;

/**
 * Opens the saved questions (SavedTestActivity) once the server has given them, at the first;
 * says so when there are none. The other screen calls go to the activity it opens from.
 */
public class SavedQuestionsOpener implements SavedQuestionsView {
    private final CustomAppCompatActivity activity;

    public SavedQuestionsOpener(CustomAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getSavedQuestions(List<TestQuestionSolutionModel> list) {
        if (list == null || list.isEmpty()) {
            Toast.makeText(activity, R.string.no_saved_questions, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, SavedTestActivity.class)
                .putExtra("questions", new ArrayList<>(list))
                .putExtra("quesId", list.get(0).getId()));
    }

    @Override
    public void close() {
    }

    @Override
    public void errorGeneratingReport() {
    }

    @Override
    public void showPleaseWaitDialog() {
        activity.showPleaseWaitDialog();
    }

    @Override
    public void dismissPleaseWaitDialog() {
        activity.dismissPleaseWaitDialog();
    }

    @Override
    public void setLayoutForNoResult(String message) {
        activity.setLayoutForNoResult(message);
    }

    @Override
    public void razorPayCheckout(Activity checkoutActivity, CustomOrderModel customOrderModel) {
        activity.razorPayCheckout(checkoutActivity, customOrderModel);
    }

    @Override
    public void checkResult(String orderId, String paymentId, int operationCode, String signature) {
        activity.checkResult(orderId, paymentId, operationCode, signature);
    }

    @Override
    public void addedFreePurchase() {
        activity.addedFreePurchase();
    }

    @Override
    public void initiateFreePurchase(CourseModel courseModel, String paymentId, String receipt) {
        activity.initiateFreePurchase(courseModel, paymentId, receipt);
    }

    @Override
    public void logout() {
        activity.logout();
    }
}
