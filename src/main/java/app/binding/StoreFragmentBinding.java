package app.binding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

/**
 * The store: its products' list, or the empty state when it has none.
 */
public final class StoreFragmentBinding {
    public final RelativeLayout root;
    public final EmptyStateBinding emptyLayout;
    public final RecyclerView mainRecyclerView;

    public StoreFragmentBinding(RelativeLayout root, EmptyStateBinding emptyLayout, RecyclerView mainRecyclerView) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.mainRecyclerView = mainRecyclerView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
