package app.callback;

import java.util.List;

public interface PurchasedTeachersView extends BaseView {
    /**
     * Both setters take raw Lists, whose element types the compiler does not check.
     */
    void setPurchasedTeachersList(List data);

    void setPurchasedCourses(List courses);
}
