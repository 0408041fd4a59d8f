/*
 * Builds the all-courses views from the fragment_all_course layout. inflate creates the view tree,
 * then the private constructor finds the refresh wrapper and the list and wraps the empty and
 * no-network areas in their own bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

import views.EmptyStateBinding;

/**
 * The views of fragment_all_course: a refreshable course list with its empty and error states.
 */
public final class FragmentAllCourseBinding {
    private final FrameLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyState;
    public final HeaderBinding errorState;

    private FragmentAllCourseBinding(View root) {
        // Throws ClassCastException if the layout's root is not a FrameLayout, so the layout's
        // root type and this cast must change together.
        this.root = (FrameLayout) root;
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyState = EmptyStateBinding.bind(root.findViewById(R.id.empty_state));
        errorState = HeaderBinding.bind(root.findViewById(R.id.no_network_layout));
    }

    public static FragmentAllCourseBinding inflate(LayoutInflater inflater) {
        return new FragmentAllCourseBinding(inflater.inflate(R.layout.fragment_all_course, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
