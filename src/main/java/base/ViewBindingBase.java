package base;

import android.view.View;

/**
 * The base of a row's view holder: the row's view, handed in before the holder's own views.
 */
public abstract class ViewBindingBase {
    public final View itemView;

    protected ViewBindingBase(View itemView) {
        this.itemView = itemView;
    }
}
