package app.callback;

import java.util.List;

public interface FaqView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setFAQs(List quiz);
}
