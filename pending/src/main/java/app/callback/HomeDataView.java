package app.callback;

import java.util.List;

public interface HomeDataView extends BaseView {
    void setLiveAndUpcomingData(List list);

    void setFreeCourses(List freeCourses);

    void setStudyData(List studyMaterialHeadings);

    /**
     * Same signature as ListDataView.noData, so one method satisfies both.
     */
    void noData();
}
