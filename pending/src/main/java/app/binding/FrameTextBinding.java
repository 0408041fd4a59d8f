package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.SubscriptionStore;

/**
 * View binding holding a frame, a text view and an included content binding.
 */
public final class FrameTextBinding {
    public final FrameLayout frameLayout;
    public final SubscriptionStore content;
    public final TextView textView;

    /**
     * The frame is the first argument and is kept; parent is not stored. Fields are final and set
     * once here.
     */
    public FrameTextBinding(FrameLayout frameLayout, LinearLayout parent, TextView textView, SubscriptionStore content) {
        this.frameLayout = frameLayout;
        this.content = content;
        this.textView = textView;
    }
}
