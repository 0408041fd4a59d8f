/*
 * Keeps a LinearLayout container, a title TextView and a SubscriptionStore as final fields set
 * once. The separate LinearLayout root argument is not retained.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.SubscriptionStore;

public final class HeaderBinding2 {
    public final TextView title;
    public final LinearLayout container;
    public final SubscriptionStore content;

    public HeaderBinding2(LinearLayout root, LinearLayout container, TextView title, SubscriptionStore content) {
        this.container = container;
this.title = title;
this.content = content;
    }
}
