/*
 * Holds the feed screen: a RecyclerView with a SwipeRefreshLayout, and a no-result layout with its
 * text. Every view is passed to the constructor and kept in a public final field.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of fragment_feed: the posts in a refreshable list and the no-result panel.
 */
public final class FeedBinding {
    public final RelativeLayout root;
    public final TextView noResultText;
    public final LinearLayout noResultLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores each argument as given, unchecked. Wiring the refresh listener and toggling the
     * no-result panel are left to the caller.
     */
    public FeedBinding(RelativeLayout root, TextView noResultText, LinearLayout noResultLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.noResultText = noResultText;
        this.noResultLayout = noResultLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
