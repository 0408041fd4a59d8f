package app.callback;

import java.util.List;

public interface CategoriesDialogView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setCategories(List categories);

    void hideDialog();
}
