/*
 * Keeps the syllabus screen's list, its empty message binding and its refresh layout, all passed
 * in by the caller. root and swipeRefresh share a type and are stored separately, exactly as
 * passed.
 */
package binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.EmptyStateBinding;

/**
 * The views of syllabus_layout: a refreshable list with its empty message.
 */
public final class SyllabusBinding {
    public final SwipeRefreshLayout root;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    public SyllabusBinding(SwipeRefreshLayout root, EmptyStateBinding emptyState, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyState = emptyState;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
}
