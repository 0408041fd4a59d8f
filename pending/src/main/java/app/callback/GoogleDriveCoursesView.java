package app.callback;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

public interface GoogleDriveCoursesView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setGoogleDriveCourses(List body);

    void setSelectedGoogleDriveCourse(GoogleDriveCourseModel googleDriveCourseModel);

    void setLayoutForNoConnection();

    void stopRefreshing();
}
