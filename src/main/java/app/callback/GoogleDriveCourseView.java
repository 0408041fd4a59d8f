/*
 * Single Google Drive course screen that shows its model and opens or hides an OTP dialog.
 */
package app.callback;

import com.tornevo.core.model.GoogleDriveCourseModel;

public interface GoogleDriveCourseView extends BaseView {
    void openOTPDialog();

    void setView(GoogleDriveCourseModel googleDriveCourseModel);

    void hideOTPDialog();
}
