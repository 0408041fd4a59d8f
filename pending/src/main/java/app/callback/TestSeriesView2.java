package app.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * A large contract: implementers must supply every setter below plus all the BaseView callbacks.
 */
public interface TestSeriesView2 extends BaseView {
    void setTestSeriesList(List<TestSeriesModel> list);

    void setSelectedTestSeries(TestSeriesModel item);

    void moveToTestTitleFragment();

    void setNoResultLayout(String msg);

    /**
     * The notes, records, course and product setters take a raw List; only the series lists are
     * typed.
     */
    void setStudyMaterialList(List list);

    void setProducts(List products);

    void setCourseList(List list);

    void setCoursesWithFolder(List list);

    void setFreeNotes(List list);

    void setPaidNotes(List list);

    void setFreeRecords(List list);

    void setPaidRecords(List list);

    void setQuizSeries(List<QuizTestSeriesDataModel> list);

    void setSelectedQuizSeries(QuizTestSeriesDataModel quizTestSeriesDataModel);

    void showDialog();

    void dismissDialog();

    void setTestPassList(List testItemList);

    void setMyTest(boolean flag);
}
