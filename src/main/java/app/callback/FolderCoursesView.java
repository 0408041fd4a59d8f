/*
 * Folder courses callback with four parallel filter setters. Each takes a course list, the tab
 * position it belongs to, and whether the items are folders. Further setters deliver one folder
 * course and an unfiltered list per tab. The ? extends bounds accept lists of any CourseModel
 * subtype.
 */
package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface FolderCoursesView extends BaseView {
    void setFolderFilterOneCourses(List<? extends CourseModel> filterOne, int tabPosition, boolean isFolder);

    void setFolderFilterTwoCourses(List<? extends CourseModel> filterTwo, int tabPosition, boolean isFolder);

    void setFolderFilterThreeCourses(List<? extends CourseModel> filterThree, int tabPosition, boolean isFolder);

    void setFolderFilterFourCourses(List<? extends CourseModel> filterFour, int tabPosition, boolean isFolder);

    void setFolderCourse(CourseModel folderCourse);

    void setFolderCourses(List<? extends CourseModel> folderCourses, int tabPosition);
}
