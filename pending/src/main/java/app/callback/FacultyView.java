package app.callback;

import java.util.List;

public interface FacultyView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setFaculty(List facultyList);
}
