/*
 * Stores the four views the test-series screen works with, exactly as passed in: the outer layout,
 * the no-data layout, the pull-to-refresh wrapper and the list. There is no getRoot, so callers
 * read rootLayout directly.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of course_test_series: a course's test series under pull-to-refresh, and its no-data
 * layout.
 */
public final class CourseTestSeriesBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout noDataLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public CourseTestSeriesBinding(RelativeLayout rootLayout, LinearLayout noDataLayout, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.noDataLayout = noDataLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }
}
