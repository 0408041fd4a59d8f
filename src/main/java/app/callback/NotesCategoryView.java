/*
 * Receives notes and unique categories as raw lists, plus a loading flag.
 */
package app.callback;

import java.util.List;

public interface NotesCategoryView extends BaseView {
    void setNotes(List notesCategories);

    void setUniqueCategories(List strings);

    void loading(boolean b);
}
