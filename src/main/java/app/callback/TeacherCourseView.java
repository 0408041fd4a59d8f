/*
 * Teacher paid course screen that shows the course and opens or hides an OTP dialog.
 */
package app.callback;

import com.tornevo.core.model.TeacherPaidCourseModel;

public interface TeacherCourseView extends BaseView {
    void setView(TeacherPaidCourseModel courseModel);

    void openOTPDialog();

    void hideOTPDialog();
}
