package views;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The views of layout_empty_state, an empty list's message. Its root is both emptyLayout and
 * noDataLayout.
 */
public final class EmptyStateBinding {
    public final View emptyLayout;
    public final View noDataLayout;
    public final TextView emptyText;
    /**
     * The root and the message again, under the names the subscription courses read.
     */
    public final View container;
    public final TextView message;

    private EmptyStateBinding(View root, TextView emptyText) {
        this.emptyLayout = root;
        this.noDataLayout = root;
        this.emptyText = emptyText;
        this.container = root;
        this.message = emptyText;
    }

    public static EmptyStateBinding bind(View root) {
        return new EmptyStateBinding(root, root.findViewById(R.id.empty_text));
    }
}
