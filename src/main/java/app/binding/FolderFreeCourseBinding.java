package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

/**
 * The views of folder_free_course: a title over the free folder courses, or their empty message.
 */
public final class FolderFreeCourseBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyState;
    public final TextView titleText;

    public FolderFreeCourseBinding(LinearLayout root, RecyclerView recyclerView, EmptyStateBinding emptyState, TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.titleText = titleText;
    }
}
