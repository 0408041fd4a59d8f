package app.binding;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * A block above a list, such as its no-network message.
 */
public final class HeaderBinding {
    public final View rootLayout;

    private HeaderBinding(View rootLayout) {
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.message = rootLayout.findViewById(R.id.message_text);
        this.noNetworkLayout = rootLayout;
        this.noConnectionLayout = rootLayout;
    }

    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root);
    }

    public View getRoot() {
        return rootLayout;
    }

    /** The block itself and its message (message_text), for blocks that carry one. */
    public final View root;
    public final TextView message;

    /** The block itself, when it is a list's no-network message. */
    public final View noNetworkLayout;

    /** The block itself, under the name the CTET list reads. */
    public final View noConnectionLayout;
}
