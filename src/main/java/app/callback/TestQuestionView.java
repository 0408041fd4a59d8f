/*
 * Test question screen callback that shows and clears a question, reads the remaining time,
 * restarts the question timer, moves between sections, toggles center submit buttons, and shows
 * the end dialog.
 */
package app.callback;

import com.tornevo.core.model.TestQuestionModel;

public interface TestQuestionView extends BaseView {
    void setView(TestQuestionModel testQuestionModel);

    /**
     * Returns int, while TestTimerView.getRemainingTime returns long. Because the return types
     * clash, one class cannot implement both interfaces.
     */
    int getRemainingTime();

    void showEndDialog();

    void restartQuestionTimer();

    void clearResponseView(TestQuestionModel testQuestionModel);

    void moveToNextSection();

    void setCenterTestSubmitVisibility(boolean isVisible);

    void setCenterSectionSubmitVisibility(boolean isVisible);

    void moveToPreviousSection();
}
