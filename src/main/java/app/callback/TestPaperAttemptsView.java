/*
 * Test paper attempts callback covering the attempt-count round trip: a request, then success or
 * failure results for the same TestPaperModel. It also sets the test mode and selects a title.
 */
package app.callback;

import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;

public interface TestPaperAttemptsView extends BaseView {
    void setTestTitleModel(TestTitleModel model, boolean isFromTest);

    void getTestAttemptsCount(TestPaperModel testPaperPresent, boolean b);

    void testAttemptCountFailure(TestPaperModel testPaperPresent);

    void testAttemptCountSuccess(TestPaperModel testPaperPresent, boolean isShowAttempt);

    void setTestMode(int model);

    void selectTestTitle(TestPaperModel testPaperPresent);

    /**
     * This lookup and isTestPaperPresent are the only methods here that return values; the
     * implementer supplies both for a TestPaperModel.
     */
    TestPaperModel getTestPaperPresent(TestPaperModel testPaperModel);

    boolean isTestPaperPresent(TestPaperModel testPaperModel);
}
