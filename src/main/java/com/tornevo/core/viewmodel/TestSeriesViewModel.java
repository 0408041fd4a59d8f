package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.createTest.CTGenerateQuesRequestModel;
import com.tornevo.core.model.createTest.CTGenerateQuesResponseModel;
import com.tornevo.core.model.createTest.CTSectionResponseModel;
import com.tornevo.core.model.createTest.CTSeriesResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.CreateTestGenerateView;
import app.callback.CreateTestListsView;
import app.callback.TestSeriesListView;
import app.network.ApiClient;
import app.callback.TestSubjectView;
import app.callback.TestTitleListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The test series: the signed-in user's, and the one picked, kept in the app preferences for the
 * test screens.
 */
public class TestSeriesViewModel extends ViewModel {
    private static final String MY_TEST_SERIES = "MY_TEST_SERIES";
    private static final String SELECTED_TEST_SERIES = "SELECTED_TEST_SERIES";
    private static final String OFFLINE_TEST_SERIES = "OFFLINE_TEST_SERIES";
    private static final String IS_MY_TEST_SERIES = "IS_MY_TEST_SERIES";
    private static final String HIDE_SOLUTION = "HIDE_SOLUTION";

    public void fetchMyTestSeries(TestSeriesListView view) {
        int userId = Integer.parseInt(LoginManager.getInstance().getUserId());
        ApiClient.getInstance(Appx.context).getApi().getPurchasedTestSeries(userId).enqueue(new Callback<TestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<TestSeriesModel> testSeries = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                    AppUtils.putJson(MY_TEST_SERIES, testSeries);
                    view.setTestSeries(testSeries);
                } else {
                    view.setLayoutForNoConnection();
                }
            }

            @Override
            public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                view.setLayoutForNoConnection();
            }
        });
    }

    /**
     * The user's test series kept from the server, empty until it has answered.
     */
    public List<TestSeriesModel> getMyTestSeries() {
        List<TestSeriesModel> testSeries = AppUtils.getJson(MY_TEST_SERIES, new TypeToken<List<TestSeriesModel>>() {
        }.getType());
        return testSeries == null ? new ArrayList<>() : testSeries;
    }

    public boolean isMyTestSeriesPresent() {
        return !getMyTestSeries().isEmpty();
    }

    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        AppUtils.putJson(SELECTED_TEST_SERIES, testSeries);
    }

    public void setOfflineTestSeries(TestSeriesModel testSeries) {
        AppUtils.putJson(OFFLINE_TEST_SERIES, testSeries);
    }

    public void setMyTestSeries(boolean mine) {
        AppUtils.putJson(IS_MY_TEST_SERIES, mine);
    }

    public void setHideSolution(boolean hide) {
        AppUtils.putJson(HIDE_SOLUTION, hide);
    }

    private static final String SELECTED_TEST_TITLE = "SELECTED_TEST_TITLE";
    private static final String SELECTED_TEST_SUBJECTIVE = "SELECTED_TEST_SUBJECTIVE";
    private static final String TEST_MODE = "TEST_MODE";
    private static final String TEST_PAPER = "TEST_PAPER_";

    public void setSelectedTestTitle(TestTitleModel testTitle) {
        AppUtils.putJson(SELECTED_TEST_TITLE, testTitle);
    }

    public void setSelectedTestSubjective(TestSubjectiveModel test) {
        AppUtils.putJson(SELECTED_TEST_SUBJECTIVE, test);
    }

    /**
     * How the selected test opens: 1 to attempt it, 3 for its results; 1 until set.
     */
    public int getTestMode() {
        Integer mode = AppUtils.getJson(TEST_MODE, Integer.class);
        return mode == null ? 1 : mode;
    }

    public void setTestMode(int mode) {
        AppUtils.putJson(TEST_MODE, mode);
    }

    /**
     * Keeps the paper of a test the user has started, under its test's id.
     */
    public void saveTestPaper(TestPaperModel paper) {
        AppUtils.putJson(TEST_PAPER + paper.getTestTitle().getId(), paper);
    }

    /**
     * The kept paper of the test with this id, or null.
     */
    public TestPaperModel getTestPaper(String testId) {
        return AppUtils.getJson(TEST_PAPER + testId, TestPaperModel.class);
    }

    public TestPaperModel getTestAttemptPresent(TestTitleModel testTitle) {
        return getTestPaper(testTitle.getId());
    }

    public boolean isTestAttemptPresent(TestTitleModel testTitle) {
        return getTestPaper(testTitle.getId()) != null;
    }

    /**
     * The test series selected last, or null.
     */
    public TestSeriesModel getSelectedTestSeries() {
        return AppUtils.getJson(SELECTED_TEST_SERIES, TestSeriesModel.class);
    }

    /**
     * Whether the selected test's solutions are hidden; false until set.
     */
    public boolean getHideSolution() {
        Boolean hide = AppUtils.getJson(HIDE_SOLUTION, Boolean.class);
        return hide != null && hide;
    }

    /**
     * The page of test series from start on whose title holds search (all for ""), each marked
     * paid or not for the user. Without an answer the view shows its no-connection layout.
     */
    public void fetchAllTestSeries(TestSeriesListView view, int start, String search) {
        ApiClient.getInstance(Appx.context).getApi().searchTestSeries(start, search).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                AppUtils.putJson("ALL_TEST_SERIES", response.body().getData() == null ? new ArrayList<>() : response.body().getData());
                view.setTestSeries(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * The subjects of the test series with this id. Without an answer the view shows the server's
     * down message.
     */
    public void fetchTestSeriesSubject(TestSubjectView view, String testSeriesId) {
        ApiClient.getInstance(Appx.context).getApi().getTestSeriesSubjects(testSeriesId).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<TestSeriesSubjectDataModel> subjects = response.body().getData();
                view.setTestSeriesSubject(subjects == null ? new ArrayList<>() : subjects);
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    private static final String FREE_TEST_SERIES = "FREE_TEST_SERIES";
    private static final String LIVE_TEST_SERIES = "LIVE_TEST_SERIES";

    /**
     * The free test series, kept for the next time. Without an answer the view shows its
     * no-connection layout.
     */
    public void fetchFreeTestSeries(TestSeriesListView view) {
        ApiClient.getInstance(Appx.context).getApi().getFreeTestSeries(0).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<TestSeriesModel> testSeries = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                AppUtils.putJson(FREE_TEST_SERIES, testSeries);
                view.setTestSeries(testSeries);
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * The free test series kept from the server, empty until it has answered.
     */
    public List<TestSeriesModel> getFreeTestSeries() {
        List<TestSeriesModel> testSeries = AppUtils.getJson(FREE_TEST_SERIES, new TypeToken<List<TestSeriesModel>>() {
        }.getType());
        return testSeries == null ? new ArrayList<>() : testSeries;
    }

    /**
     * The live test series, kept for the next time. Without an answer the view shows its
     * no-connection layout.
     */
    public void fetchLiveTestSeries(TestSeriesListView view) {
        ApiClient.getInstance(Appx.context).getApi().getTestSeriesLive(0).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<TestSeriesModel> testSeries = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                AppUtils.putJson(LIVE_TEST_SERIES, testSeries);
                view.setTestSeries(testSeries);
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * The live test series kept from the server, empty until it has answered.
     */
    public List<TestSeriesModel> getLiveTestSeries() {
        List<TestSeriesModel> testSeries = AppUtils.getJson(LIVE_TEST_SERIES, new TypeToken<List<TestSeriesModel>>() {
        }.getType());
        return testSeries == null ? new ArrayList<>() : testSeries;
    }

    /**
     * The test selected last, or null.
     */
    public TestTitleModel getSelectedTestTitle() {
        return AppUtils.getJson(SELECTED_TEST_TITLE, TestTitleModel.class);
    }

    /**
     * The tests of the test series with this id (of this subject, or all for none), for the
     * signed-in user. Without an answer the view shows the server's down message.
     */
    public void fetchTestTitles(TestTitleListView view, String testSeriesId, String subjectId) {
        int userId = Integer.parseInt(LoginManager.getInstance().getUserId());
        ApiClient.getInstance(Appx.context).getApi().getTestTitleV2(0, Integer.parseInt(testSeriesId), userId, subjectId == null ? 0 : Integer.parseInt(subjectId), "").enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<TestTitleModel> tests = response.body().getData();
                // The series' subjective tests come with its tests: kept for the subjective tests' screen.
                AppUtils.putJson(TEST_SUBJECTIVE, response.body().getTestSubjective() == null ? new ArrayList<>() : response.body().getTestSubjective());
                view.setTestTitles(tests == null ? new ArrayList<>() : tests);
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    /**
     * The test series of a course (a folder course when isFolderCourse); an empty answer shows the
     * no-data layout, no answer the server's down message.
     */
    public void fetchTestSeriesByCourseID(app.callback.DataListView view, String courseId, boolean isFolderCourse) {
        ApiClient.getInstance(Appx.context).getApi().getTestSeriesByCourse(0, LoginManager.getInstance().getUserId(), courseId, isFolderCourse ? "1" : "0").enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<com.tornevo.core.model.CourseTestSeriesDataModel> series = response.body().getData();
                if (series == null || series.isEmpty()) {
                    view.setNoDataLayout();
                } else {
                    view.setData(series);
                }
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    public void setSelectedCourseTestSeries(com.tornevo.core.model.CourseTestSeriesDataModel series) {
        AppUtils.putJson("SELECTED_COURSE_TEST_SERIES", series);
        // The series picked is the selected test series of the screens that follow.
        AppUtils.putJson(SELECTED_TEST_SERIES, series);
    }

    /**
     * Hands the test series selected last to the view, if one was.
     */
    public void getSelectedTestSeries(app.callback.TestTitleDataView view) {
        TestSeriesModel selected = getSelectedTestSeries();
        if (selected != null) {
            view.setView(selected);
        }
    }

    /**
     * The test series the last search of all kept, empty until it has answered.
     */
    public List<TestSeriesModel> getAllTestSeries() {
        List<TestSeriesModel> testSeries = AppUtils.getJson("ALL_TEST_SERIES", new TypeToken<List<TestSeriesModel>>() {
        }.getType());
        return testSeries == null ? new ArrayList<>() : testSeries;
    }

    /**
     * The offline test series picked last for its form, or null.
     */
    public TestSeriesModel getOfflineTestSeries() {
        return AppUtils.getJson(OFFLINE_TEST_SERIES, TestSeriesModel.class);
    }

    /**
     * Sends the offline test form for the server to keep; the view hears postedSuccessfully once
     * it has, else the server's down message.
     */
    public void postOfflineTestData(com.tornevo.core.model.OfflineTestFormModel form, app.callback.OfflineTestPostView view) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : new com.google.gson.Gson().toJsonTree(form).getAsJsonObject().entrySet()) {
            fields.put(field.getKey(), field.getValue().getAsString());
        }
        view.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().submitOfflineTest(fields).enqueue(new RetrofitCallback<>(response -> {
            view.dismissPleaseWaitDialog();
            if (response.isSuccessful() && response.body() != null) {
                view.postedSuccessfully();
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    private static final String TEST_PDF = "TEST_PDF";
    private static final String SELECTED_TEST_PDF = "SELECTED_TEST_PDF";

    /**
     * The PDF tests kept from the server, empty until it has answered.
     */
    public List<com.tornevo.core.model.TestPdfModel> getTestPDF() {
        List<com.tornevo.core.model.TestPdfModel> pdfs = AppUtils.getJson(TEST_PDF, new TypeToken<List<com.tornevo.core.model.TestPdfModel>>() {
        }.getType());
        return pdfs == null ? new ArrayList<>() : pdfs;
    }

    public void setSelectedTestPdfModel(com.tornevo.core.model.TestPdfModel testPdf) {
        AppUtils.putJson(SELECTED_TEST_PDF, testPdf);
    }

    private static final String TEST_SUBJECTIVE = "TEST_SUBJECTIVE";

    /**
     * The tests of the series (of the subject asked for, -1 for all; whose titles hold query) and
     * its subjective tests with the user's attempts, then its PDF tests, the latter two kept for the
     * next time. Without an answer the view shows its no-connection layout.
     */
    public void fetchTestTitle(app.callback.TestTitleDataView view, TestSeriesModel testSeries, boolean refresh, int subjectId, String query) {
        int userId = Integer.parseInt(LoginManager.getInstance().getUserId());
        ApiClient.getInstance(Appx.context).getApi().getTestTitleV2(0, Integer.parseInt(testSeries.getId()), userId, subjectId, query).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<TestTitleModel> tests = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                List<TestSubjectiveModel> subjective = response.body().getTestSubjective() == null ? new ArrayList<>() : response.body().getTestSubjective();
                AppUtils.putJson(TEST_SUBJECTIVE, subjective);
                // Then the series' PDF tests, kept too; the view gets the three lists together.
                ApiClient.getInstance(Appx.context).getApi().getTestPdfs(0, Integer.parseInt(testSeries.getId()), userId, Math.max(subjectId, 0), query)
                        .enqueue(new RetrofitCallback<>(pdfResponse -> {
                            if (pdfResponse.isSuccessful() && pdfResponse.body() != null) {
                                List<com.tornevo.core.model.TestPdfModel> pdfs = pdfResponse.body().getData() == null ? new ArrayList<>() : pdfResponse.body().getData();
                                AppUtils.putJson(TEST_PDF, pdfs);
                                view.setTestTitle(tests, pdfs, subjective);
                            } else {
                                view.setLayoutForNoConnection();
                            }
                        }));
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * The subjective tests kept from the last answer, empty until the server has answered.
     */
    public List<TestSubjectiveModel> getTestSubjective() {
        List<TestSubjectiveModel> tests = AppUtils.getJson(TEST_SUBJECTIVE, new TypeToken<List<TestSubjectiveModel>>() {
        }.getType());
        return tests == null ? new ArrayList<>() : tests;
    }

    /**
     * The subjective test picked last, or null.
     */
    public TestSubjectiveModel getSelectedTestSubjective() {
        return AppUtils.getJson(SELECTED_TEST_SUBJECTIVE, TestSubjectiveModel.class);
    }

    /**
     * The picked subjective test, now opened for its marks.
     */
    public void setSubjectiveToCompleted(TestSubjectiveModel test) {
        setSelectedTestSubjective(test);
    }

    /**
     * Whether the user has handed in an answer sheet for this subjective test.
     */
    public boolean isTestSubjectivePresent(TestSubjectiveModel test) {
        return test != null && test.getAttempt() != null;
    }

    /**
     * The user's attempt at this subjective test, or null.
     */
    public com.tornevo.core.model.TestSubjectiveAttemptModel getTestSubjectiveAttemptPresent(TestSubjectiveModel test) {
        return isTestSubjectivePresent(test) ? new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(test.getAttempt()), com.tornevo.core.model.TestSubjectiveAttemptModel.class) : null;
    }

    /**
     * The test is attempted afresh: its kept paper is forgotten and it opens to be attempted.
     */
    public void reattemptTest(TestTitleModel testTitle, app.callback.TestTitleDataView view) {
        AppUtils.putJson(TEST_PAPER + testTitle.getId(), null);
        view.setTestMode(1);
        view.selectTestTitle(testTitle);
    }

    /**
     * The app keeps no count of attempts: the test may be attempted.
     */
    public void getTestAttemptsCount(app.callback.TestTitleDataView view, TestTitleModel testTitle, boolean forReattempt) {
        view.testAttemptCountSuccess(testTitle, forReattempt);
    }

    /**
     * Opens the result of the user's last attempt at the test.
     */
    public void getTestAttempt(app.callback.TestTitleDataView view, TestTitleModel testTitle) {
        view.setTestMode(3);
        view.selectTestTitle(testTitle);
    }

    /** The quiz test series for the view; without an answer the view shows its no-connection layout. */
    public void fetchQuizTestSeries(TestSeriesListView view) {
        ApiClient.getInstance(Appx.context).getApi().getQuizTestSeries(0).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setQuizTestSeries(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * The test's sections with their questions, handed on while the screen is still open; the
     * screen waits meanwhile, and without an answer shows the server's down message.
     */
    public void fetchTestSections(com.tornevo.core.activity.CustomAppCompatActivity screen, String testId,
                                  java.util.function.Consumer<com.tornevo.core.model.TestSectionResponseModel> onSections) {
        screen.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().getTestSection(Integer.parseInt(testId)).enqueue(new RetrofitCallback<>(response -> {
            screen.dismissPleaseWaitDialog();
            if (screen.isFinishing() || screen.isDestroyed()) return;
            if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                screen.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
                return;
            }
            onSections.accept(response.body());
        }));
    }

    /** The test maker's series for the view; a refusal shows the server's message. */
    public void fetchCreateTestSeries(CreateTestListsView view) {
        ApiClient.getInstance(Appx.context).getApi().getTestMakerSeries().enqueue(new RetrofitCallback<>(response -> {
            CTSeriesResponseModel body = response.body();
            if (response.isSuccessful() && body != null && body.getData() != null) view.setCreateTestSeriesList(body.getData());
            else view.handleApiErrors(body == null ? Appx.context.getString(R.string.server_down) : body.getMessage());
        }));
    }

    /** A test maker's series' sections for the view; a refusal shows the server's message. */
    public void fetchCreateTestSections(CreateTestListsView view, String testSeriesId) {
        ApiClient.getInstance(Appx.context).getApi().getTestMakerSections(testSeriesId, 0).enqueue(new RetrofitCallback<>(response -> {
            CTSectionResponseModel body = response.body();
            if (response.isSuccessful() && body != null && body.getData() != null) view.setCreateTestSectionList(body.getData());
            else view.handleApiErrors(body == null ? Appx.context.getString(R.string.server_down) : body.getMessage());
        }));
    }

    /**
     * Asks the test maker for a test from the picked series' picked sections. The recaptcha check
     * is not part of this build, so its token is sent empty. A refusal shows the server's message.
     */
    public void generateCreateTestQuestions(CreateTestGenerateView view, String testSeriesId, List<String> sectionIds) {
        view.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().generateCtQuestions(new CTGenerateQuesRequestModel(testSeriesId, sectionIds), "")
                .enqueue(new RetrofitCallback<>(response -> {
                    view.dismissPleaseWaitDialog();
                    CTGenerateQuesResponseModel body = response.body();
                    if (response.isSuccessful() && body != null && body.getData() != null) view.onGenerateQuesSuccess(body.getData());
                    else view.handleApiErrors(body == null ? Appx.context.getString(R.string.server_down) : body.getMessage());
                }));
    }
}
