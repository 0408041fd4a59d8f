/*
 * Test title screen callback for both TestSeriesModel and QuizTestSeriesDataModel series. It
 * covers title lists, navigation to subjective tests in two UIs, attempt-count requests with their
 * outcomes, test mode, and loading state. It also asks the implementer four lookups: whether a
 * paper or a subjective attempt is present for a title or subjective model, and to return it.
 */
package app.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveAttemptModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

public interface TestTitleDataView extends BaseView {
    /**
     * Overloaded with the QuizTestSeriesDataModel version at the same name, so a null argument
     * needs a cast to pick one.
     */
    void setView(TestSeriesModel testSeriesModel);

    /**
     * Three raw lists arrive in one call, going by the parameter names: headings, subjective tests
     * and test papers.
     */
    void setTestTitle(List heading, List testSubjective, List testPapers);

    void setView(QuizTestSeriesDataModel testSeriesModel);

    void setTestTitleForLive(List data);

    void selectTestTitle(TestTitleModel model);

    void moveToTestSubjectiveNewUi(TestSubjectiveModel testSubjectiveModel, String _c);

    void moveToTestSubjective(TestSubjectiveModel testSubjectiveModel);

    void setLayoutForNoConnection();

    void getTestAttemptsCount(TestTitleModel testTitleModel, boolean b);

    void testAttemptCountFailure(TestTitleModel testTitleModel);

    void testAttemptCountSuccess(TestTitleModel testTitleModel, boolean b);

    void setTestMode(int mode);

    /**
     * This check and getTestPaperPresent work on a TestTitleModel, while the TestPaperAttemptsView
     * versions take a TestPaperModel.
     */
    boolean isTestPaperPresent(TestTitleModel bean);

    TestPaperModel getTestPaperPresent(TestTitleModel bean);

    void loadingData(boolean b);

    /**
     * The subjective lookups pair a presence check with a getter returning
     * TestSubjectiveAttemptModel, the same pattern as the paper lookups above.
     */
    boolean isTestSubjectivePresent(TestSubjectiveModel testSubjectiveModel);

    TestSubjectiveAttemptModel getTestSubjectivePresent(TestSubjectiveModel testSubjectiveModel);
}
