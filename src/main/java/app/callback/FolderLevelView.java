/*
 * Receives one folder level's courses with a title, and a parent folder id with a string.
 */
package app.callback;

import java.util.List;

public interface FolderLevelView extends BaseView {

    void setFolderLevelCourses(List folderCourses, String title);

    void setParentFolderLevelCourse(String folderId, String s);
}
