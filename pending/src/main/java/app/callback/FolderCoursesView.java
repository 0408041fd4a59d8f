package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface FolderCoursesView extends BaseView {
    /**
     * The four filter setters share the (list, tabPosition, isFolder) parameters. setFolderCourses
     * below omits isFolder.
     */
    void setFolderFilterOneCourses(List filterOne, int tabPosition, boolean isFolder);

    void setFolderFilterTwoCourses(List filterTwo, int tabPosition, boolean isFolder);

    void setFolderFilterThreeCourses(List filterThree, int tabPosition, boolean isFolder);

    void setFolderFilterFourCourses(List filterFour, int tabPosition, boolean isFolder);

    void setFolderCourse(CourseModel folderCourse);

    void setFolderCourses(List folderCourses, int tabPosition);
}
