/*
 * Gathers a swipe-refresh layout, its recycler view and two included bindings into final fields:
 * an EmptyStateBinding stored as toolbar and a HeaderBinding stored as footer. The constructor's
 * argument order differs from the field order, so callers must follow the parameter list.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.EmptyStateBinding;

/**
 * View binding holding a refreshable list with two included bindings.
 */
public final class HeaderListBinding {
    public final EmptyStateBinding toolbar;
    public final HeaderBinding footer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public HeaderListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, EmptyStateBinding toolbar, HeaderBinding footer) {
        this.toolbar = toolbar;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
