package views;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The views of layout_empty_state, an empty list's message. Its root is emptyLayout,
 * noDataLayout, container and rootLayout; its text is emptyText, messageText and message.
 */
public final class EmptyStateBinding {
    public final View emptyLayout;
    public final View noDataLayout;
    public final View container;
    public final TextView emptyText;
    public final TextView messageText;
    public final TextView message;
    public final View emptyStateLayout;
    public final TextView emptyStateText;
    public final TextView emptyMessage;
    public final TextView noDataText;
    public final View rootLayout;

    private EmptyStateBinding(View root, TextView emptyText) {
        this.emptyLayout = root;
        this.noDataLayout = root;
        this.container = root;
        this.emptyText = emptyText;
        this.messageText = emptyText;
        this.message = emptyText;
        this.emptyStateLayout = root;
        this.emptyStateText = emptyText;
        this.emptyMessage = emptyText;
        this.noDataText = emptyText;
        this.rootLayout = root;
        this.emptyView = root;
        this.emptyRoot = root;
        this.noTestSeriesLayout = root;
    }

    public static EmptyStateBinding bind(View root) {
        return new EmptyStateBinding(root, root.findViewById(R.id.empty_text));
    }

    /** The layout's root again, under the name the test series lists read. */
    public final View emptyView;

    /** The layout's root again, under the name the OMR results read. */
    public final View emptyRoot;

    /** The layout's root again, under the name the CTET list reads. */
    public final View noTestSeriesLayout;
}
