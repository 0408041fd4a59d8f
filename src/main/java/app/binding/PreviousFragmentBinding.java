/*
 * Binds by lookup: bind wraps an existing root, and the constructor finds the list and the
 * progress bar inside it.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of previous_fragment: the specials' list and its progress bar.
 */
public final class PreviousFragmentBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private PreviousFragmentBinding(View root) {
        this.root = root;
        // findViewById returns null when the id is absent, so either field can end up null without
        // any error here.
        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static PreviousFragmentBinding bind(View root) {
        return new PreviousFragmentBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
