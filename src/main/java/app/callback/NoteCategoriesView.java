/*
 * Receives note categories as a raw ArrayList and moves to the note list of one chosen category.
 */
package app.callback;

import com.tornevo.core.model.NoteCategoryModel;

import java.util.ArrayList;

public interface NoteCategoriesView extends BaseView {
    void setCategory(ArrayList categories);

    void moveToNoteList(NoteCategoryModel model);
}
