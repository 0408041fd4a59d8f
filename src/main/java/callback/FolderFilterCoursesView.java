package callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.callback.BaseView;

/**
 * The home's folder course filter sections: each gets its courses, the start they were asked
 * from, and whether they show as indexes (false: as folder courses).
 */
public interface FolderFilterCoursesView extends BaseView {
    void setFolderFilterOneCourses(List<CourseModel> courses, int start, boolean isIndex);

    void setFolderFilterTwoCourses(List<CourseModel> courses, int start, boolean isIndex);

    void setFolderFilterThreeCourses(List<CourseModel> courses, int start, boolean isIndex);
}
