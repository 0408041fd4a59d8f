package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.EmptyStateBinding;

/**
 * The views of header_list: a refreshable list with a message block above it (toolbar) and an
 * offline block (footer).
 */
public final class HeaderListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final EmptyStateBinding toolbar;
    public final HeaderBinding footer;

    public HeaderListBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, EmptyStateBinding toolbar, HeaderBinding footer) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.footer = footer;
    }
}
