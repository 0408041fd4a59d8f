package views;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The views of layout_empty_state, an empty list's message. Its root is emptyLayout,
 * noDataLayout and container; its text is emptyText and messageText.
 */
public final class EmptyStateBinding {
    public final View emptyLayout;
    public final View noDataLayout;
    public final View container;
    public final TextView emptyText;
    public final TextView messageText;

    private EmptyStateBinding(View root, TextView emptyText) {
        this.emptyLayout = root;
        this.noDataLayout = root;
        this.container = root;
        this.emptyText = emptyText;
        this.messageText = emptyText;
    }

    public static EmptyStateBinding bind(View root) {
        return new EmptyStateBinding(root, root.findViewById(R.id.empty_text));
    }
}
