/*
 * Course contents callback with two ways to deliver contents: typed folder content lists with a
 * title, or record lists with a filter string. Sub-folder courses and parent contents arrive
 * through separate calls.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;

import java.util.List;

public interface CourseContentsView extends BaseView {
    void setCourseContents(List<FolderCourseContentsModel> courseContentList, String title);

    /**
     * The ? extends bound lets callers pass a list of any AllRecordModel subtype without copying
     * it.
     */
    void setCourseContentsV2(List<? extends AllRecordModel> courseContentList, String regexFilter);

    void setSubFolderCourse(List<? extends CourseModel> subFolderCourseLists);

    void setParentContents(List<FolderCourseContentsModel> subFolderCourseLists);
}
