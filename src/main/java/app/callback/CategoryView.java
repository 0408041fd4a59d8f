/*
 * Category screen callback that takes raw category lists, a category click passed as a string, and
 * a flag for the empty state.
 */
package app.callback;

import java.util.List;

public interface CategoryView extends BaseView {
    void setStudyMaterialUniqueCategory(List categories);

    void setCategory(List categoryList);

    void categorizedOnClick(String categoryModel);

    void setNoDataLayout(boolean isVisible);
}
