package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One sitting of a quiz: the question shown, the options chosen so far (one per question, "0" for
 * a skip) and whether the quiz is over.
 */
public class QuizLiveViewModel extends ViewModel {
    public int startIndex = 0;
    public int currentQuestion = -1;
    public QuizSolutionModel attemptResponses;
    private final MutableLiveData<QuizQuestionsModel> question = new MutableLiveData<>();
    private final MutableLiveData<Boolean> complete = new MutableLiveData<>();
    private final List<QuizQuestionResponseModel> answers = new ArrayList<>();

    public void init() {
        answers.clear();
        currentQuestion = -1;
        complete.setValue(false);
    }

    public LiveData<QuizQuestionsModel> getCurrentQuestion() {
        return question;
    }

    public LiveData<Boolean> isQuizComplete() {
        return complete;
    }

    public List<QuizQuestionResponseModel> getAnswers() {
        return answers;
    }

    /**
     * The chosen options as the server takes them: [{"qid": .., "option": ..}, ..].
     */
    public String getResponseJson() {
        return new Gson().toJson(answers);
    }

    /**
     * Shows the question after the current one; after the last, the quiz is over.
     */
    public void loadNextQuestion(List<QuizQuestionsModel> questions) {
        if (currentQuestion + 1 < questions.size()) {
            setCurrentQuestion(questions.get(currentQuestion + 1), currentQuestion + 1);
        } else {
            submitQuiz();
        }
    }

    public void setCurrentQuestion(QuizQuestionsModel model, int position) {
        currentQuestion = position;
        question.setValue(model);
    }

    /**
     * Keeps the option chosen for the current question in place of an earlier one. A skip (0), or
     * any choice when moving on by itself, goes on to the next question.
     */
    public void submitResponse(int option, List<QuizQuestionsModel> questions, boolean moveNext) {
        QuizQuestionsModel current = questions.get(currentQuestion);
        removeAttempt(current);
        answers.add(new QuizQuestionResponseModel(current.getId(), String.valueOf(option)));
        if (moveNext || option == 0) {
            loadNextQuestion(questions);
        }
    }

    public void removeAttempt(QuizQuestionsModel model) {
        answers.removeIf(answer -> answer.getQid().equals(model.getId()));
    }

    public void submitQuiz() {
        if (!Boolean.TRUE.equals(complete.getValue())) {
            complete.setValue(true);
        }
    }

    public void processSolutionResponse(QuizSolutionModel solution) {
        attemptResponses = solution;
    }
}
