/*
 * Adds to BaseView open and hide dialog callbacks and a CourseModel setter.
 */
package app.callback;

import com.tornevo.core.model.CourseModel;

public interface OtpView2 extends BaseView {
    void openOTPDialog();
    void hideOTPDialog();

    void setView(CourseModel courseModel);
}
