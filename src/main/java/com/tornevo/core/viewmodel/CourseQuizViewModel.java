/*
 * Asks the server for a course's quiz titles for the signed-in user and hands them to the quiz
 * titles view.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.List;

import app.callback.QuizTitlesView;
import app.network.ApiClient;

/**
 * A course's quizzes.
 */
public class CourseQuizViewModel extends ViewModel {
    /**
     * The course's quizzes for the user; without an answer the view shows the server's down message.
     */
    public void getCourseQuiz(QuizTitlesView view, String courseId) {
        // The call is asynchronous, and the view is updated only from the callback.
        ApiClient.getInstance(Appx.context).getApi().getQuizTitlesByCourse(courseId, LoginManager.getInstance().getUserId(), "0")
                .enqueue(new RetrofitCallback<>(response -> {
                    // An unsuccessful status and a missing body are both treated as no answer.
                    if (response.isSuccessful() && response.body() != null) {
                        List<QuizTitleModel> quizzes = response.body().getData();
                        // A body without data gives the view an empty list, so it shows no quizzes
                        // rather than receiving null.
                        view.setQuizTitles(quizzes == null ? new ArrayList<>() : quizzes);
                    } else {
                        view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
                    }
                }));
    }
}
