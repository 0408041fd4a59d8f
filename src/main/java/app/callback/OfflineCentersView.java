/*
 * Offline centers callback that receives the centers and a center's courses as raw lists, and the
 * selected course as a model.
 */
package app.callback;

import com.tornevo.core.model.OfflineCenterCourseModel;

import java.util.List;

public interface OfflineCentersView extends BaseView {
    void setCenters(List DataList);

    void setSelectedCourse(OfflineCenterCourseModel list);

    void setCenterCourses(List courseList);


}
