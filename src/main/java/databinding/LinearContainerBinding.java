package databinding;

import android.widget.LinearLayout;

/**
 * A block of the home that is one LinearLayout (the offers on courses not yet bought, the
 * powered-by line, the main home's tiles): the layout is both root and container. The main home
 * reads it also as rootLayout and coursesContainer, the OTT home as content and layout.
 */
public final class LinearContainerBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final LinearLayout rootLayout;
    public final LinearLayout coursesContainer;
    public final LinearLayout content;
    public final LinearLayout layout;

    public LinearContainerBinding(LinearLayout container) {
        this.root = this.container = rootLayout = coursesContainer = content = layout = container;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
