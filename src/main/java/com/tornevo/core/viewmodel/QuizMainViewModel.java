package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.List;

import app.callback.QuizView;
import app.network.ApiClient;

/**
 * The quizzes.
 */
public class QuizMainViewModel extends ViewModel {
    /**
     * The page of the latest quizzes of every exam from start on, for the user. Without an answer
     * the view shows the server's down message.
     */
    public void getLatestQuiz(int start, QuizView view) {
        ApiClient.getInstance(Appx.context).getApi().getQuizTitles(start, LoginManager.getInstance().getUserId(), "")
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        List<QuizTitleModel> quizzes = response.body().getData();
                        view.setLatestQuiz(quizzes == null ? new ArrayList<>() : quizzes);
                    } else {
                        view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
                    }
                }));
    }
}
