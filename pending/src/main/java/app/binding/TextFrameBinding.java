/*
 * Carries a frame layout, a text view and a SubscriptionStore in final fields; the constructor
 * assigns them directly, so any null passed in stays null in the field.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.SubscriptionStore;

/**
 * View binding holding a frame and a text view.
 */
public final class TextFrameBinding {
    public final FrameLayout frameLayout;
    public final SubscriptionStore content;
    public final TextView textView;

    public TextFrameBinding(FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, SubscriptionStore content) {
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.content = content;
    }
}
