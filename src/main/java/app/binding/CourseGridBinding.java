/*
 * Holds a RecyclerView and an EmptyStateBinding as final fields. The root LinearLayout passed to
 * the constructor is not stored.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

public final class CourseGridBinding {
    public final RecyclerView list;
    public final EmptyStateBinding viewModel;

    public CourseGridBinding(LinearLayout root, RecyclerView list, EmptyStateBinding viewModel) {
        this.list = list;
this.viewModel = viewModel;
    }
}
