/*
 * Quiz screen callback that receives exams, quiz titles and latest quizzes as lists of model
 * subtypes, keeps track of the current quiz model, and can insert a lead for a quiz.
 */
package app.callback;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizView extends BaseView {
    void setQuizExams(List<? extends QuizExam> list1);

    void setQuizTitles(List<? extends QuizTitleModel> list2);

    void setLatestQuiz(List<? extends QuizTitleModel> latestQuiz);

    void setCurrentQuizModel(QuizTitleModel quizTitleModel);

    void insertLead(QuizTitleModel currentQuiz);
}
