package app.callback;

import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizTitlesView extends BaseView {
    /**
     * The quizzes of the list.
     */
    void setQuizTitles(List<? extends QuizTitleModel> list);
}
