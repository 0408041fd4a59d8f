package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface FolderCoursesView extends BaseView {
    /**
     * The four filter setters share the (list, tabPosition, isFolder) parameters. setFolderCourses
     * below omits isFolder.
     */
    void setFolderFilterOneCourses(List<CourseModel> filterOne, int tabPosition, boolean isFolder);

    void setFolderFilterTwoCourses(List<CourseModel> filterTwo, int tabPosition, boolean isFolder);

    void setFolderFilterThreeCourses(List<CourseModel> filterThree, int tabPosition, boolean isFolder);

    void setFolderFilterFourCourses(List<CourseModel> filterFour, int tabPosition, boolean isFolder);

    void setFolderCourse(CourseModel folderCourse);

    void setFolderCourses(List<CourseModel> folderCourses, int tabPosition);
}
