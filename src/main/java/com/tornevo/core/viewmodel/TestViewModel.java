package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.testStats.TestStatsResponse;
import com.tornevo.core.utils.AppUtils;

import app.callback.TestStatsView;
import app.network.ApiClient;

public class TestViewModel extends ViewModel {

    /** The test the user opened (kept by the test lists as "SELECTED_TEST_TITLE"), or null. */
    public TestTitleModel getSelectedTestTitle() {
        return AppUtils.getJson("SELECTED_TEST_TITLE", TestTitleModel.class);
    }

    /** Sends the user's report on a question: the issue picked and the text typed. */
    public void reportQuestion(String questionId, String issue, String text) {
        ApiClient.getInstance(Appx.context).getApi().reportTestQuestion(new ReportQuestionRequestModel(questionId, issue, text))
                .enqueue(new RetrofitCallback<>(response -> {
                }));
    }

    /** Hands the view the share of users who answered each of the test's questions right. */
    public void testTestStats(TestStatsView view, String testId) {
        ApiClient.getInstance(Appx.context).getApi().getTestStats(testId).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setTestStatsList(response.body());
            }
        }));
    }
}
