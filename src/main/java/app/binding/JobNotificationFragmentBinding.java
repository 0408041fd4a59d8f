package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

/**
 * The views of fragment_job_notification: a category's job alerts and its empty state.
 */
public final class JobNotificationFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyState;

    public JobNotificationFragmentBinding(LinearLayout root, RecyclerView recyclerView, EmptyStateBinding emptyState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }
}
