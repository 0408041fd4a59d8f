package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.network.SubscriptionStore;

/**
 * View binding holding a frame and an included content binding.
 */
public final class FrameContentPlainBinding {
    public final FrameLayout frameLayout;
    public final SubscriptionStore content;

    /**
     * Only the frame and content are kept; the LinearLayout root argument is not stored.
     */
    public FrameContentPlainBinding(LinearLayout rootLayout, FrameLayout frameLayout, SubscriptionStore content) {
        this.frameLayout = frameLayout;
        this.content = content;
    }
}
