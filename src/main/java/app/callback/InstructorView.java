/*
 * Adds to BaseView a single setter for one InstructorDataItem.
 */
package app.callback;

import com.tornevo.core.model.InstructorDataItem;

public interface InstructorView extends BaseView {
    void setView(InstructorDataItem item);
}
