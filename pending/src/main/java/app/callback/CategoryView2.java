package app.callback;

import java.util.List;

public interface CategoryView2 extends BaseView {
    void setCategories(List<String> categories);

    void setSubCategories(List<String> subCategories);

    /**
     * Category and sub-category clicks pass plain strings, not model objects.
     */
    void onCategoryClick(String category);

    void onSubCategoryClick(String subCategory);
}
