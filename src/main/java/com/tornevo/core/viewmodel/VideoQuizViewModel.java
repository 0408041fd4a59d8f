/*
 * Loads a test or quiz title from the server by id and hands it to a TestTitleView2, reporting any
 * failure as a lost connection. When a test is tapped, it first records a test mode on its own
 * TestSeriesViewModel and only then asks the view to open the test. getTestMode and the test paper
 * lookups read that same TestSeriesViewModel.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.HashMap;
import java.util.Map;

import app.callback.TestTitleView2;
import app.network.ApiClient;
import app.network.ApiService;

/**
 * The tests and quizzes inside a course's contents: fetched by id, then opened to attempt or to
 * see their results.
 */
public class VideoQuizViewModel extends ViewModel {
    /**
     * Holds the test mode and test papers that the getters below read; each VideoQuizViewModel has
     * its own.
     */
    private final TestSeriesViewModel tests = new TestSeriesViewModel();

    /**
     * Looks up the API service again on every call, from the application context.
     */
    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    public int getTestMode() {
        return tests.getTestMode();
    }

    public TestPaperModel getTestPaperPresent(String testId) {
        return tests.getTestPaper(testId);
    }

    public boolean isTestPaperPresent(String testId) {
        return tests.getTestPaper(testId) != null;
    }

    /**
     * Fetches the test and hands it to the view, with whether it is to be taken again.
     */
    public void fetchTestByTitleId(TestTitleView2 view, String id, boolean shouldStartTest) {
        Map<String, String> options = new HashMap<>();
        options.put("test_title_id", id);
        options.put("userid", LoginManager.getInstance().getUserId());
        // Progress is shown before the request and cleared as the callback's first step, whatever
        // the outcome.
        view.fetchingData(true);
        api().getTestTitleById(options).enqueue(new RetrofitCallback<>(response -> {
            view.fetchingData(false);
            // A failed status, a missing body or a body without data all end in the no-connection
            // message, so server errors also read as a lost connection.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                view.setTestTitleModel(response.body().getData(), shouldStartTest);
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }

    public void fetchQuizByTitleId(TestTitleView2 view, String id) {
        // Unlike the test fetch, this request shows no progress.
        api().getQuizTitleById(id, LoginManager.getInstance().getUserId()).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                view.setQuizTitleModel(response.body().getData());
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }

    /**
     * Opens the tapped test to attempt.
     */
    public void setTestTitleClick(TestTitleView2 view, TestTitleModel model, String isPurchased, boolean retake) {
        // Mode 1 is stored before the view is told, so a getTestMode call made while the view
        // opens the test already returns it.
        tests.setTestMode(1);
        view.selectTestTitle(model, false);
    }

    /**
     * Opens the results of a test the user may not attempt again.
     */
    public void getTestAttempt(TestTitleView2 view, TestTitleModel model, boolean shouldStartTest) {
        // Mode 3 is stored first, for the same reason as in setTestTitleClick.
        tests.setTestMode(3);
        view.selectTestTitle(model, false);
    }
}
