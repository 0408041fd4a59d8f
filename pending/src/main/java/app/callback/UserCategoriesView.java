package app.callback;

import java.util.List;

public interface UserCategoriesView extends BaseView {
    void setUserAppCategories(List userAppCategories);

    /**
     * Takes no arguments and carries no result beyond being called.
     */
    void userCategoryUpdated();
}
