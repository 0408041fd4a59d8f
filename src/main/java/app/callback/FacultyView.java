/*
 * Receives the list of faculty models to display.
 */
package app.callback;

import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

public interface FacultyView extends BaseView {
    void setFaculty(List<FacultyDataModel> facultyList);
}
