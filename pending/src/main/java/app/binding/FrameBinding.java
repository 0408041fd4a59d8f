/*
 * Keeps a FrameLayout and a SubscriptionStore as final fields. The RelativeLayout root given to
 * the constructor is dropped.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.network.SubscriptionStore;

public final class FrameBinding {
    public final FrameLayout frame;
    public final SubscriptionStore content;

    public FrameBinding(RelativeLayout root, FrameLayout frame, SubscriptionStore content) {
        this.frame = frame;
this.content = content;
    }
}
