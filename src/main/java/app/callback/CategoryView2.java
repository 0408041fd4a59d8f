/*
 * Adds to BaseView setters for category and subcategory model lists, and two click callbacks that
 * carry only a String, not a model.
 */
package app.callback;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

public interface CategoryView2 extends BaseView {
    void setCategories(List<CategorizedBookDataModel> categories);

    void setSubCategories(List<SubCategoryDataModel> subCategories);

    void onCategoryClick(String category);

    void onSubCategoryClick(String subCategory);
}
