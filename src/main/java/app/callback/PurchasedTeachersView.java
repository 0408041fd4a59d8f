/*
 * Receives purchased study passes as StudyPassDataModel items and, in a separate call, purchased
 * courses as CourseModel items.
 */
package app.callback;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.List;

public interface PurchasedTeachersView extends BaseView {
    void setPurchasedTeachersList(List<StudyPassDataModel> data);

    void setPurchasedCourses(List<CourseModel> courses);
}
