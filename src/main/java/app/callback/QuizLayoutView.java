/*
 * Adds to BaseView a LiveQuizResponseModel setter and a hide callback.
 */
package app.callback;

import com.tornevo.core.model.LiveQuizResponseModel;

public interface QuizLayoutView extends BaseView {
    void setQuizLayout(LiveQuizResponseModel item);

    void hideQuizLayout();
}
