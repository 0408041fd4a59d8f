package databinding;

import android.widget.LinearLayout;

/**
 * A block of the home that is one LinearLayout (the offers on courses not yet bought, the
 * powered-by line): the layout is both root and container.
 */
public final class LinearContainerBinding {
    public final LinearLayout root;
    public final LinearLayout container;

    public LinearContainerBinding(LinearLayout container) {
        this.root = this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
