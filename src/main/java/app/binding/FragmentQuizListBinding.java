/*
 * Pairs the quiz list with its empty-state binding under a LinearLayout root. The constructor only
 * stores the three references it receives, so the caller decides when the list or the empty state
 * is shown.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

/**
 * The views of fragment_quiz_list: the quizzes and the empty list's message.
 */
public final class FragmentQuizListBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding bottomViewNoDataLayout;

    public FragmentQuizListBinding(LinearLayout root, RecyclerView recyclerView, EmptyStateBinding bottomViewNoDataLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.bottomViewNoDataLayout = bottomViewNoDataLayout;
    }
}
