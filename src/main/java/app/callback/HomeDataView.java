/*
 * Home screen callback that receives three sections, each as a list of a model subtype: live and
 * upcoming classes, free courses, and study headings. A single noData signal is sent instead when
 * there is nothing to show. The ? extends bounds let callers pass lists of subclasses directly.
 */
package app.callback;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.List;

public interface HomeDataView extends BaseView {
    void setLiveAndUpcomingData(List<? extends FreeClassModel> list);

    void setFreeCourses(List<? extends YoutubeClassExamListModel> freeCourses);

    void setStudyData(List<? extends YoutubeClassStudyModel> studyMaterialHeadings);

    void noData();
}
