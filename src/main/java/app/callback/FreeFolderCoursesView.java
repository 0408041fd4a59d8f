/*
 * Receives a folder's free courses as a list of CourseModel.
 */
package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface FreeFolderCoursesView extends BaseView {
    void setFolderFreeCourses(List<CourseModel> folderCourses);
}
