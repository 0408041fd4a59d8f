/*
 * Bundles a Button, its RelativeLayout root and a SubscriptionStore into one object. The
 * constructor sets each final field once, and nothing reassigns them.
 */
package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;

import app.network.SubscriptionStore;

public final class ButtonBarBinding {
    public final Button button;
    public final RelativeLayout root;
    public final SubscriptionStore content;

    public ButtonBarBinding(RelativeLayout root, Button button, SubscriptionStore content) {
        this.root = root;
this.button = button;
this.content = content;
    }
}
