package app.binding;

import android.view.View;

/**
 * A block above a list, such as its no-network message.
 */
public final class HeaderBinding {
    public final View rootLayout;

    private HeaderBinding(View rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root);
    }

    public View getRoot() {
        return rootLayout;
    }
}
