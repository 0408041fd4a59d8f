package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.ReportQuizQuestionBodyModel;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

import java.util.HashMap;

import app.callback.QuizQuestionView;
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

    /**
     * The page of the exam's quizzes from start on, for the user. Without an answer the view shows
     * the server's down message.
     */
    public void getQuizTitles(int start, String exam, QuizView view) {
        ApiClient.getInstance(Appx.context).getApi().getQuizTitles(start, LoginManager.getInstance().getUserId(), exam)
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        List<QuizTitleModel> quizzes = response.body().getData();
                        view.setQuizTitles(quizzes == null ? new ArrayList<>() : quizzes);
                    } else {
                        view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
                    }
                }));
    }

    /**
     * The exams that quizzes are grouped by; none without an answer.
     */
    public void getQuizExams(QuizView view) {
        ApiClient.getInstance(Appx.context).getApi().getQuizUniqueExams()
                .enqueue(new RetrofitCallback<>(response -> {
                    List<QuizExam> exams = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                    view.setQuizExams(exams == null ? new ArrayList<>() : exams);
                }));
    }

    /**
     * The quiz's questions from start on; without an answer the view shows the server's down message.
     */
    public void getQuizQuestions(int start, int quizId, QuizQuestionView view) {
        ApiClient.getInstance(Appx.context).getApi().getQuizQuestions(start, quizId)
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        view.setQuizQuestions(response.body().getData());
                    } else {
                        view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
                    }
                }));
    }

    /**
     * Sends the chosen options for the server to score; the view gets the result, or null without one.
     */
    public void saveResponseByApi(Context context, int quizId, String answers, QuizQuestionView view) {
        ApiClient.getInstance(context).getApi().submitQuizAttempt(new HashMap<>(), LoginManager.getInstance().getUserId(), String.valueOf(quizId), answers)
                .enqueue(new RetrofitCallback<>(response -> view.responseSaved(
                        response.isSuccessful() && response.body() != null ? response.body().getData() : null)));
    }

    /**
     * Reports an issue with a question.
     */
    public void reportQuiz(int questionId, int quizId, String report, String other) {
        ApiClient.getInstance(Appx.context).getApi().reportQuizQuestion(
                        new ReportQuizQuestionBodyModel(questionId, quizId, LoginManager.getInstance().getUserId(), report, other))
                .enqueue(new RetrofitCallback<>(response -> {
                }));
    }
}
