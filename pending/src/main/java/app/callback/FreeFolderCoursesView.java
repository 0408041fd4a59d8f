package app.callback;

import java.util.List;

public interface FreeFolderCoursesView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setFolderFreeCourses(List folderCourses);
}
