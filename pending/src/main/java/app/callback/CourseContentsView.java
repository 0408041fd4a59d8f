package app.callback;

import java.util.List;

public interface CourseContentsView extends BaseView {
    void setCourseContents(List courseContentList, String title);

    /**
     * The V2 variant takes a regexFilter string where setCourseContents takes a title.
     */
    void setCourseContentsV2(List courseContentList, String regexFilter);

    void setSubFolderCourse(List subFolderCourseLists);

    void setParentContents(List subFolderCourseLists);
}
