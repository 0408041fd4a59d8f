package app.callback;

import java.util.List;

public interface FeaturedCoursesView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setFeaturedNormalCourses(List normalCourses);
}
