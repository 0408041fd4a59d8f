package callback;

import com.tornevo.core.model.QuizTitleModel;

/**
 * Told which quiz the user is about to attempt.
 */
public interface CurrentQuizListener {
    void setCurrentQuizModel(QuizTitleModel item);
}
