/*
 * Pairs a RecyclerView with a SubscriptionStore footer as final fields. The LinearLayout root
 * passed to the constructor is not stored.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;

public final class CommentListBinding {
    public final RecyclerView list;
    public final SubscriptionStore footer;

    public CommentListBinding(LinearLayout root, RecyclerView list, SubscriptionStore footer) {
        this.list = list;
this.footer = footer;
    }
}
