/*
 * Keeps a RecyclerView and an EmptyStateBinding as final fields set once. The LinearLayout root
 * argument is accepted but not retained.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

public final class CourseListBinding {
    public final EmptyStateBinding viewModel;
    public final RecyclerView list;

    public CourseListBinding(LinearLayout root, RecyclerView list, EmptyStateBinding viewModel) {
        this.viewModel = viewModel;
this.list = list;
    }
}
