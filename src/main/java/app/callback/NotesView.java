/*
 * Receives the notes to display as one raw list.
 */
package app.callback;

import java.util.List;

public interface NotesView extends BaseView {
    void setNotes(List beans);
}
