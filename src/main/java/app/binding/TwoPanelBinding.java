/*
 * Keeps left and right LinearLayouts. The first constructor argument, content, is not stored.
 */
package app.binding;

import android.widget.LinearLayout;

public final class TwoPanelBinding {
    public final LinearLayout right;
    public final LinearLayout left;

    public TwoPanelBinding(LinearLayout content, LinearLayout left, LinearLayout right) {
        this.left = left;
this.right = right;
    }
}
