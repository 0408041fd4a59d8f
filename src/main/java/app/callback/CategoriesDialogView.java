/*
 * Dialog callback that receives course categories to list and a request to close itself.
 */
package app.callback;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public interface CategoriesDialogView extends BaseView {
    void setCategories(List<CourseCategoryItem> categories);

    void hideDialog();
}
