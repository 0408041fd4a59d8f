/*
 * Holds a title TextView, a RecyclerView, an EmptyStateBinding and a SubscriptionStore as final
 * fields set once at construction.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;
import views.EmptyStateBinding;

public final class ListHeaderBinding {
    public final SubscriptionStore content;
    public final TextView title;
    public final EmptyStateBinding viewModel;
    public final RecyclerView list;

    /**
     * The root LinearLayout is only a parameter, and no field keeps it.
     */
    public ListHeaderBinding(LinearLayout root, TextView title, RecyclerView list, EmptyStateBinding viewModel, SubscriptionStore content) {
        this.list = list;
this.title = title;
this.viewModel = viewModel;
this.content = content;
    }
}
