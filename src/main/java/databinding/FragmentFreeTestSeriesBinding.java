package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HeaderBinding;
import views.EmptyStateBinding;

/**
 * The views of the free test series list: its empty layout, its no-network block, the list and
 * its pull to refresh.
 */
public final class FragmentFreeTestSeriesBinding {
    public final LinearLayout root;
    public final EmptyStateBinding emptyState;
    public final HeaderBinding header;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentFreeTestSeriesBinding(LinearLayout root, EmptyStateBinding emptyState, HeaderBinding header,
                                         RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyState = emptyState;
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
