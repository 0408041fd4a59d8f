package app.callback;

import java.util.List;

public interface FeaturedFoldersView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setFeaturedFolderCourses(List folders);
}
