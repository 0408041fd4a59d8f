package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.AllTestAttempts;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.testStats.TestStatsResponse;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ListStateView;
import app.callback.TestAnalysisView;
import app.callback.TestStatsView;
import app.network.ApiClient;
import app.network.ApiService;

public class TestViewModel extends ViewModel {
    /** The user's attempts of the test whose result shows, as the result kept them. */
    public static final String TEST_ALL_ATTEMPTS = "TEST_ALL_ATTEMPTS";
    /** The result whose overview shows, as the result screen kept it. */
    public static final String TEST_RESULT = "TEST_RESULT";

    public TestAttemptServerResponseModel.Data getTestResult() {
        return AppUtils.getJson(TEST_RESULT, TestAttemptServerResponseModel.Data.class);
    }

    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    /** The test whose result or solutions show, as the test series screens keep it. */
    public TestTitleModel getSelectedTestTitle() {
        return AppUtils.getJson("SELECTED_TEST_TITLE", TestTitleModel.class);
    }

    /** The user's attempts of the selected test; empty when none were kept. */
    public List<AllTestAttempts> getAllAttempts() {
        List<AllTestAttempts> attempts = AppUtils.getJson(TEST_ALL_ATTEMPTS, new TypeToken<List<AllTestAttempts>>() {}.getType());
        return attempts == null ? new ArrayList<>() : attempts;
    }

    /** The rank that these marks get among the selected test's attempts, handed to the view. */
    public void getTestRank(TestAnalysisView view, double marks) {
        TestTitleModel test = getSelectedTestTitle();
        api().getTestRank(Integer.parseInt(test.getId()), LoginManager.getInstance().getUserId(), marks, test.getTestSeriesId())
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) view.setRank(response.body().getData());
                }));
    }

    /** The selected test's analysis: asks where it is, then reads it from there and hands it to the view. */
    public void testAnalysisUrl(TestAnalysisView view) {
        Map<String, String> options = new HashMap<>();
        options.put("test_id", getSelectedTestTitle().getId());
        options.put("user_id", LoginManager.getInstance().getUserId());
        api().getTestAnalysisUrl(options).enqueue(new RetrofitCallback<>(response -> {
            if (!response.isSuccessful() || response.body() == null || AppUtils.isEmpty(response.body().getData())) return;
            api().getTestAnalysisByUrl(response.body().getData(), "").enqueue(new RetrofitCallback<>(analysis -> {
                if (analysis.isSuccessful() && analysis.body() != null && analysis.body().getCompare() != null) view.setTestAnalysis(analysis.body());
            }));
        }));
    }

    /** The test's top scorers for the view's list; an empty list when there are none or the call fails. */
    public void fetchTopScorers(String testId, ListStateView view) {
        showScorers(api().getTopTestScorers(testId), view);
    }

    /** The subjective test's top scorers, as fetchTopScorers gives a test's. */
    public void fetchTopSubjectiveScorers(String testId, ListStateView view) {
        showScorers(api().getTopSubjectiveTestScorers(testId), view);
    }

    private static void showScorers(retrofit2.Call<com.tornevo.core.model.TopScorersResponseModel> call, ListStateView view) {
        call.enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) view.setList(response.body().getData());
            else view.setEmptyList();
        }));
    }

    /** Sends the user's report on a question: the issue picked and the text typed. */
    public void reportQuestion(String questionId, String issue, String text) {
        api().reportTestQuestion(new ReportQuestionRequestModel(questionId, issue, text)).enqueue(new RetrofitCallback<>(response -> {
        }));
    }

    /** Hands the view the share of users who answered each of the test's questions right. */
    public void testTestStats(TestStatsView view, String testId) {
        api().getTestStats(testId).enqueue(new RetrofitCallback<TestStatsResponse>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setTestStatsList(response.body());
            }
        }));
    }
}
