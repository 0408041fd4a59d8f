/*
 * Receives the list of instructor items to show.
 */
package app.callback;

import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

public interface InstructorsView extends BaseView {
    void setInstructors(List<InstructorDataItem> instructors);
}
