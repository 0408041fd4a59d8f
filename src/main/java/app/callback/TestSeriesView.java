/*
 * Receives test series by exam id and test series categories as raw lists.
 */
package app.callback;

import java.util.List;

public interface TestSeriesView extends BaseView {
    void setTestSeriesByExamId(List list);

    void setTestSeriesCategories(List list);
}
