/*
 * Holds the study-pass purchases screen: a RecyclerView of bought passes and a nested empty-state
 * binding, both passed to the constructor. Showing one or the other is left to the caller.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

/**
 * The views of study_pass_purchases: the bought passes, or the empty message.
 */
public final class StudyPassPurchasesBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyState;

    public StudyPassPurchasesBinding(LinearLayout root, RecyclerView recyclerView, EmptyStateBinding emptyState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
