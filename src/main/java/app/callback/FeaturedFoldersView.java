package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface FeaturedFoldersView extends BaseView {
    /**
     * The featured folder courses, an empty list when there are none.
     */
    void setFeaturedFolderCourses(List<CourseModel> folders);
}
