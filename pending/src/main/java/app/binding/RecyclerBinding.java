/*
 * Bundles a recycler view, a text view and a SubscriptionStore for one list screen; the
 * constructor copies the references into final fields and does no lookup or null checking.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;

/**
 * View binding holding a list with a text view.
 */
public final class RecyclerBinding {
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final SubscriptionStore content;

    public RecyclerBinding(LinearLayout rootLayout, TextView emptyText, RecyclerView recyclerView, SubscriptionStore content) {
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.content = content;
    }
}
