/*
 * Holds a RecyclerView, a Button, an empty-text TextView and a SubscriptionStore footer as final
 * fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;

public final class PlaylistBinding {
    public final TextView emptyText;
    public final Button button;
    public final RecyclerView list;
    public final SubscriptionStore footer;

    /**
     * Argument order differs from field order: the footer comes fourth and the TextView last, and
     * call sites must match that order.
     */
    public PlaylistBinding(RelativeLayout root, RecyclerView list, Button button, SubscriptionStore footer, TextView emptyText) {
        this.list = list;
this.button = button;
this.footer = footer;
this.emptyText = emptyText;
    }
}
