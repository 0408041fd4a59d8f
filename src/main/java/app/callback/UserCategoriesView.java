/*
 * Receives the user's app categories and confirms that a category was updated.
 */
package app.callback;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

public interface UserCategoriesView extends BaseView {
    void setUserAppCategories(List<AppCategoryDataModel> userAppCategories);

    void userCategoryUpdated();
}
