/*
 * Google Drive course list callback that receives the list and the chosen course, shows a
 * no-connection layout, and stops a refresh indicator.
 */
package app.callback;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

public interface GoogleDriveCoursesView extends BaseView {
    void setGoogleDriveCourses(List<GoogleDriveCourseModel> body);

    void setSelectedGoogleDriveCourse(GoogleDriveCourseModel googleDriveCourseModel);

    void setLayoutForNoConnection();

    void stopRefreshing();
}
