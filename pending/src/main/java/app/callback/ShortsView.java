package app.callback;

import java.util.List;

public interface ShortsView extends BaseView{
    /**
     * The List is raw, so the element type is not compiler-checked.
     */
    void setShorts(List shortsModels);
}
