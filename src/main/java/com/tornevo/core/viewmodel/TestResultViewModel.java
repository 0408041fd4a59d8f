package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.bookMarkTest.GetSavedQuestionsRes;
import com.tornevo.core.model.bookMarkTest.ToggleSaveQuestionReq;
import com.tornevo.core.model.bookMarkTest.ToggleSaveQuestionRes;

import java.util.ArrayList;

import app.callback.ResponseCallback;
import app.callback.SavedQuestionsView;
import app.network.ApiClient;
import app.network.ApiService;

/**
 * The user's saved test questions, kept by the server: the list, and saving or unsaving one.
 */
public class TestResultViewModel extends ViewModel {
    private static final String REFERER = "test_result";

    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    /**
     * Hands the saved questions to the view; an empty list when the server has none or does not
     * answer.
     */
    public void getSavedQuestions(SavedQuestionsView view) {
        api().getSavedQuestions(REFERER).enqueue(new RetrofitCallback<>(response -> {
            GetSavedQuestionsRes body = response.body();
            if (response.isSuccessful() && body != null && body.getData() != null) {
                view.getSavedQuestions(body.getData());
            } else {
                view.getSavedQuestions(new ArrayList<>());
            }
        }));
    }

    /**
     * Saves the question, or unsaves it when it is saved; the callback hears the server's message.
     */
    public void toggleSaveQuestion(String questionId, String testSeriesId, String testId, ResponseCallback callback) {
        api().toggleSaveQuestion(REFERER, new ToggleSaveQuestionReq(questionId, testSeriesId, testId)).enqueue(new RetrofitCallback<>(response -> {
            ToggleSaveQuestionRes body = response.body();
            if (response.isSuccessful() && body != null && "200".equals(body.getStatus())) {
                callback.onSuccess(body.getMessage(), response.code(), body.isSaved());
            } else {
                callback.onFailure(body == null ? "Could not save the question" : body.getMessage());
            }
        }));
    }
}
