/*
 * Adds to BaseView a wide set of callbacks: test series and quiz series lists with their selected
 * items, study material, notes, records, courses and products, plus navigation, dialog and
 * no-result hooks and a my-test flag. Each list setter takes its own model type, so free and paid
 * notes, and free and paid records, arrive through separate typed calls.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface TestSeriesView2 extends BaseView {
    void setTestSeriesList(List<TestSeriesModel> list);

    void setSelectedTestSeries(TestSeriesModel item);

    void moveToTestTitleFragment();

    /**
     * Takes a String message, as BaseView's setLayoutForNoResult also does, so implementers
     * provide both.
     */
    void setNoResultLayout(String msg);

    /**
     * The notes, records, course and product setters take the lists their implementers show.
     * typed.
     */
    void setStudyMaterialList(List<StudyModel> list);

    void setProducts(List<ProductDataItem> products);

    void setCourseList(List<CourseModel> list);

    void setCoursesWithFolder(List<CourseModel> list);

    void setFreeNotes(List<StudyModel> list);

    void setPaidNotes(List<PDFNotesDynamicListDataModel> list);

    void setFreeRecords(List<AllRecordYoutubeClassModel> list);

    void setPaidRecords(List<AllRecordModel> list);

    void setQuizSeries(List<QuizTestSeriesDataModel> list);

    void setSelectedQuizSeries(QuizTestSeriesDataModel quizTestSeriesDataModel);

    void showDialog();

    void dismissDialog();

    /**
     * Uses TestSeriesModel, the same element type as setTestSeriesList.
     */
    void setTestPassList(List<TestSeriesModel> testItemList);

    void setMyTest(boolean flag);
}
