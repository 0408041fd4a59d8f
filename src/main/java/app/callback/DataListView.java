package app.callback;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.List;

/**
 * A screen listing a course's test series.
 */
public interface DataListView extends BaseView {
    void setData(List<CourseTestSeriesDataModel> list);

    void setNoDataLayout();
}
