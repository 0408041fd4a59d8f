package app.binding;

import android.widget.LinearLayout;

import app.network.SubscriptionStore;

/**
 * View binding wrapping a single included content binding.
 */
public final class ContentWrapperBinding {
    public final SubscriptionStore content;

    /**
     * Only the included content is kept; the root is not stored.
     */
    public ContentWrapperBinding(LinearLayout rootLayout, SubscriptionStore content) {
        this.content = content;
    }
}
