package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import app.callback.SubjectiveTestView;
import app.network.ApiClient;

/**
 * The subjective tests: the user's attempt of one.
 */
public class TestSubjectiveViewModel extends ViewModel {

    public void getTestSubjectiveAttemptById(SubjectiveTestView view, String id) {
        ApiClient.getInstance(Appx.context).getApi().getSubjectiveTestAttempt(LoginManager.getInstance().getUserId(), id)
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        view.setView(response.body().getData());
                    } else {
                        view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
                    }
                }));
    }

    private static final String SELECTED_TEST_SUBJECTIVE = "SELECTED_TEST_SUBJECTIVE";
    private static final String TEST_SUBJECTIVE_RESULT = "TEST_SUBJECTIVE_RESULT";

    /**
     * The subjective test picked last (kept by TestSeriesViewModel), or null.
     */
    public com.tornevo.core.model.TestSubjectiveModel getSelectedTestSubjective() {
        return AppUtils.getJson(SELECTED_TEST_SUBJECTIVE, com.tornevo.core.model.TestSubjectiveModel.class);
    }

    /**
     * The user's attempt at the picked test as the server answered it last, or null when the
     * user has none.
     */
    public com.tornevo.core.model.TestSubjectiveResultModel getTestSubjectiveResult() {
        com.tornevo.core.model.TestSubjectiveModel selected = getSelectedTestSubjective();
        com.tornevo.core.model.TestSubjectiveResultModel result = AppUtils.getJson(TEST_SUBJECTIVE_RESULT, com.tornevo.core.model.TestSubjectiveResultModel.class);
        return selected == null || result == null || !java.util.Objects.equals(selected.getId(), result.getTestId()) ? null : result;
    }

    /**
     * Asks the server for the user's attempt at the picked test, keeps it, and hands the test to
     * the view (which opens its marks once they are out).
     */
    public void getTestSubjectiveAttempt(SubjectiveTestView view) {
        com.tornevo.core.model.TestSubjectiveModel selected = getSelectedTestSubjective();
        view.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().getSubjectiveTestAttempt(LoginManager.getInstance().getUserId(), selected.getId())
                .enqueue(new RetrofitCallback<>(response -> {
                    view.dismissPleaseWaitDialog();
                    if (response.isSuccessful() && response.body() != null) {
                        AppUtils.putJson(TEST_SUBJECTIVE_RESULT, response.body().getAttempt());
                        view.setView(selected);
                    } else {
                        view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
                    }
                }));
    }

    /**
     * Hands in the answer sheet uploaded to link, with the remark, for the picked test; the kept
     * attempt becomes the server's answer, and the view is refreshed. An empty link (the upload
     * failed) is not handed in.
     */
    public void uploadTestSubjective(SubjectiveTestView view, String link, String remark) {
        if (AppUtils.isNullOrEmpty(link)) {
            view.dismissPleaseWaitDialog();
            view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.upload_failed));
            return;
        }
        com.tornevo.core.model.TestSubjectiveModel selected = getSelectedTestSubjective();
        String userId = LoginManager.getInstance().getUserId();
        ApiClient.getInstance(Appx.context).getApi().submitSubjectiveTest(new com.tornevo.core.model.TestSubjectivePostRequestModel(userId, selected.getId(), link, remark))
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        ApiClient.getInstance(Appx.context).getApi().getSubjectiveTestAttempt(userId, selected.getId()).enqueue(new RetrofitCallback<>(attempt -> {
                            view.dismissPleaseWaitDialog();
                            if (attempt.isSuccessful() && attempt.body() != null) {
                                AppUtils.putJson(TEST_SUBJECTIVE_RESULT, attempt.body().getAttempt());
                            }
                            view.refresh();
                        }));
                    } else {
                        view.dismissPleaseWaitDialog();
                        view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.upload_failed));
                    }
                }));
    }
}
