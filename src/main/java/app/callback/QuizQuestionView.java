/*
 * Adds to BaseView a question list setter, a current-question setter paired with a view-holder
 * position, an int highlight and a saved-response callback.
 */
package app.callback;

import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.List;

public interface QuizQuestionView extends BaseView {
    /**
     * The wildcard lets callers pass a List of any QuizQuestionsModel subtype.
     */
    void setQuizQuestions(final List<? extends QuizQuestionsModel> questions);

    void setCurrentQuestion(final QuizQuestionsModel questionModel, final int viewHolderPos);

    void highlight(int position);

    void responseSaved(QuizSolutionModel solution);
}
