package app.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveAttemptModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/**
 * A screen of a test series' tests: it is handed the series picked and its tests.
 */
public interface TestTitleDataView {
    void getTestAttemptsCount(TestTitleModel testTitleModel, boolean z);

    TestPaperModel getTestPaperPresent(TestTitleModel testTitleModel);

    TestSubjectiveAttemptModel getTestSubjectivePresent(TestSubjectiveModel testSubjectiveModel);

    boolean isTestPaperPresent(TestTitleModel testTitleModel);

    boolean isTestSubjectivePresent(TestSubjectiveModel testSubjectiveModel);

    default void loadingData(boolean z) {
    }

    void moveToTestSubjective(TestSubjectiveModel testSubjectiveModel);

    void moveToTestSubjectiveNewUi(TestSubjectiveModel testSubjectiveModel, String str);

    void selectTestTitle(TestTitleModel testTitleModel);

    void setLayoutForNoConnection();

    void setTestMode(int i);

    void setTestTitle(List<TestTitleModel> list, List<TestPdfModel> list2, List<TestSubjectiveModel> list3);

    void setTestTitleForLive(List<TestTitleModel> list);

    void setView(QuizTestSeriesDataModel quizTestSeriesDataModel);

    void setView(TestSeriesModel testSeriesModel);

    void testAttemptCountFailure(TestTitleModel testTitleModel);

    void testAttemptCountSuccess(TestTitleModel testTitleModel, boolean z);
}
