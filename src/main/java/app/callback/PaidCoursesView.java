/*
 * Teacher paid courses callback that receives the list and the selected course, and shows a
 * no-connection layout.
 */
package app.callback;

import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

public interface PaidCoursesView extends BaseView {
    void setPaidCourses(List<TeacherPaidCourseModel> courseModelList);

    void setLayoutForNoConnection();

    void setSelectedPaidCourse(TeacherPaidCourseModel courseModel);
}
