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
}
