/*
 * Adds to BaseView setters for two CourseModel lists and a selected CourseModel, plus
 * no-connection and hide-dialog callbacks.
 */
package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseView extends BaseView {
    void setCourses(List<CourseModel> courses);

    void setCourseSubs(List<CourseModel> courseCategoryList);

    void setSelectedCourse(CourseModel item);

    void setLayoutForNoConnection();

    void hideDialog();
}
