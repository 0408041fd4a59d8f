package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface FeaturedCoursesView extends BaseView {
    /**
     * The featured courses, an empty list when there are none.
     */
    void setFeaturedNormalCourses(List<CourseModel> normalCourses);
}
