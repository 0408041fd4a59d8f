package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

/**
 * The views of courses_fragment: a list of courses, or its empty message.
 */
public final class CoursesFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyState;

    public CoursesFragmentBinding(LinearLayout root, RecyclerView recyclerView, EmptyStateBinding emptyState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }
}
