/*
 * Adds to BaseView callbacks for a TestTitleModel or a QuizTitleModel, a selection with an isQuiz
 * flag, a fetching flag and a max-attempt dialog; the setter and the dialog both pair the model
 * with isCategoryTypeQuizSeries.
 */
package app.callback;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;

public interface TestTitleView2 extends BaseView {
    void setTestTitleModel(TestTitleModel testTitleModel, boolean isCategoryTypeQuizSeries);

    void selectTestTitle(TestTitleModel item, boolean isQuiz);

    void fetchingData(boolean flag);

    void showMaxTestAttemptDialog(TestTitleModel testTitleModel, boolean isCategoryTypeQuizSeries);

    void setQuizTitleModel(QuizTitleModel videoTestDetail);
}
