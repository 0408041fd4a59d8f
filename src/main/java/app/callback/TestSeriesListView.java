/*
 * Test series list callback for two model kinds, TestSeriesModel and QuizTestSeriesDataModel, each
 * with its own list setter and setSelectedTestSeries overload. The overload is chosen by static
 * type, so passing a null literal to it needs a cast.
 */
package app.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface TestSeriesListView extends BaseView {
    void setTestSeries(List<TestSeriesModel> testSeries);

    void setQuizTestSeries(List<QuizTestSeriesDataModel> testSeries);

    void setMyTest();

    void setLayoutForNoConnection();

    void setSelectedTestSeries(TestSeriesModel selectedTestSeries);

    void setSelectedTestSeries(QuizTestSeriesDataModel selectedTestSeries);
}
