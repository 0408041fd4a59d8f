package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.adapter.TestPdfListener;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultAttemptModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.TestOmrView;
import app.network.ApiClient;

/**
 * The PDF tests' OMR sheets: the test picked, where the user is with it, the sheets kept on the
 * device, and the attempts and results the server holds.
 */
public class TestOmrViewModel extends ViewModel {
    private static final String TEST_OMR_STATUS = "TEST_OMR_STATUS";
    private static final String SELECTED_TEST_PDF = "SELECTED_TEST_PDF";
    private static final String TEST_OMR_MODEL = "TEST_OMR_MODEL";
    private static final String TEST_OMR_LIST = "TEST_OMR_LIST";

    public void setTestStatus(TestOmrTestStatus status) {
        AppUtils.putJson(TEST_OMR_STATUS, status);
    }

    /**
     * Where the user is with the picked test; START until set.
     */
    public TestOmrTestStatus getTestStatus() {
        TestOmrTestStatus status = AppUtils.getJson(TEST_OMR_STATUS, TestOmrTestStatus.class);
        return status == null ? TestOmrTestStatus.START : status;
    }

    public void setSelectedTestPdfModel(TestPdfModel testPdfModel) {
        AppUtils.putJson(SELECTED_TEST_PDF, testPdfModel);
    }

    /**
     * The PDF test picked last, or null.
     */
    public TestPdfModel getSelectedTestPdfModel() {
        return AppUtils.getJson(SELECTED_TEST_PDF, TestPdfModel.class);
    }

    private List<TestOmrModel> getTestOmrList() {
        List<TestOmrModel> list = AppUtils.getJson(TEST_OMR_LIST, new TypeToken<List<TestOmrModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The sheet kept on the device for this test, or null.
     */
    public TestOmrModel getTestOmrFromList(TestPdfModel testPdfModel) {
        for (TestOmrModel omr : getTestOmrList()) {
            if (testPdfModel.getId().equals(omr.getTestId())) {
                return omr;
            }
        }
        return null;
    }

    public boolean isTestOmrPresentInList(TestPdfModel testPdfModel) {
        return getTestOmrFromList(testPdfModel) != null;
    }

    /**
     * The sheet being filled in; it is kept on the device in place of the test's earlier one.
     */
    public void setTestOMRModel(TestOmrModel testOmrModel) {
        AppUtils.putJson(TEST_OMR_MODEL, testOmrModel);
        List<TestOmrModel> list = getTestOmrList();
        list.removeIf(omr -> omr.getTestId() != null && omr.getTestId().equals(testOmrModel.getTestId()));
        list.add(testOmrModel);
        AppUtils.putJson(TEST_OMR_LIST, list);
    }

    /**
     * The sheet being filled in, or null.
     */
    public TestOmrModel getTestOMRModel() {
        return AppUtils.getJson(TEST_OMR_MODEL, TestOmrModel.class);
    }

    /**
     * Asks the server how often the user has handed the test in: the view hears whether a
     * reattempt was asked (call) and whether the test's attempts are used up.
     */
    public void checkAttempts(TestPdfModel testPdfModel, boolean call, TestPdfListener view) {
        Map<String, String> query = new HashMap<>();
        query.put("test_id", testPdfModel.getId());
        query.put("user_id", LoginManager.getInstance().getUserId());
        ApiClient.getInstance(Appx.context).getApi().checkTestAttempts(query).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                int max = response.body().getMaxAttempts();
                view.reattemptStatus(testPdfModel, call, max > 0 && response.body().getAttempts() >= max);
            } else {
                Toast.makeText(Appx.context, R.string.server_down, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * A new attempt: the test's kept sheet is dropped and the test starts again.
     */
    public void reattemptTestOmr(TestPdfModel testPdfModel, TestPdfListener view) {
        List<TestOmrModel> list = getTestOmrList();
        list.removeIf(omr -> testPdfModel.getId().equals(omr.getTestId()));
        AppUtils.putJson(TEST_OMR_LIST, list);
        setTestStatus(TestOmrTestStatus.START);
        view.startOmrTest(testPdfModel);
    }

    /**
     * The picked test's blank sheet from the server's sheet address; it becomes the sheet being
     * filled in (the kept sheets stay as they are) and the view moves on to the test.
     */
    public void getTestOmrWithUrl(TestOmrView view, boolean showLoading) {
        TestPdfModel testPdf = getSelectedTestPdfModel();
        if (showLoading) {
            view.showPleaseWaitDialog();
        }
        String url = AppUtils.getAppBaseUrl() + "test_omr/sheet?test_id=" + testPdf.getId();
        ApiClient.getInstance(Appx.context).getApi().getTestOmrByUrl(url, AppUtils.getAppBaseUrl()).enqueue(new RetrofitCallback<>(response -> {
            view.dismissPleaseWaitDialog();
            if (response.isSuccessful() && response.body() != null) {
                AppUtils.putJson(TEST_OMR_MODEL, response.body());
                view.moveToTest(false);
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    /**
     * Tells the server that the user starts the picked test; once it is kept, a blank sheet for
     * the test is the kept, unfinished one and the view moves on to it. A refusal is shown as the
     * server's message.
     */
    public void startOmrTest(TestOmrView view) {
        TestPdfModel testPdf = getSelectedTestPdfModel();
        JsonObject request = new JsonObject();
        request.addProperty("test_id", testPdf.getId());
        request.addProperty("user_id", LoginManager.getInstance().getUserId());
        view.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().startOmrTest(request).enqueue(new RetrofitCallback<>(response -> {
            view.dismissPleaseWaitDialog();
            CustomResponse body = response.body();
            if (response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus())) {
                setTestOMRModel(new TestOmrModel(testPdf));
                setTestStatus(TestOmrTestStatus.RESUME);
                view.moveToTest(true);
            } else {
                view.setLayoutForNoResult(body == null ? Appx.context.getString(R.string.server_down) : body.getRespMessage());
            }
        }));
    }

    /**
     * Hands the sheet in with its answers; once the server has scored it, the sheet is kept as
     * completed and the view moves on to the result. Otherwise the marks stay and the view hears
     * of the error.
     */
    public void endOmrTestAttempt(TestOmrModel sheet, TestOmrView view) {
        JsonObject request = new JsonObject();
        request.addProperty("test_id", sheet.getTestId());
        request.addProperty("user_id", LoginManager.getInstance().getUserId());
        JsonArray answers = new JsonArray();
        sheet.getAnswers().forEach(answers::add);
        request.add("answers", answers);
        view.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().endOmrTestAttempt(request).enqueue(new RetrofitCallback<>(response -> {
            view.dismissPleaseWaitDialog();
            TestAttemptServerResponseModel body = response.body();
            if (response.isSuccessful() && body != null && !"failed".equals(body.getStatus())) {
                sheet.setCompleted(true);
                setTestOMRModel(sheet);
                setTestStatus(TestOmrTestStatus.ENDED);
                view.moveToResult(sheet);
            } else {
                view.errorGeneratingReport();
            }
        }));
    }

    /**
     * The user's handed-in attempts of the picked test, as the server marked them.
     */
    public void getOmrAttempts(app.callback.TestOmrResultView view) {
        TestPdfModel testPdf = getSelectedTestPdfModel();
        ApiClient.getInstance(Appx.context).getApi().getOmrTestAttempts(testPdf.getId(), LoginManager.getInstance().getUserId())
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        List<TestOmrResultAttemptModel> attempts = response.body().getData();
                        view.setOmrAttempts(attempts == null ? new ArrayList<>() : attempts);
                    } else {
                        view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
                    }
                }));
    }
}
