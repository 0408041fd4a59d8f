/*
 * Holds the views of a RelativeLayout-rooted layout as final fields: a WebView, a ProgressBar, a
 * thumbnail ImageView, three TextViews, a LinearLayout of actions, an inner RelativeLayout and a
 * SubscriptionStore.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.SubscriptionStore;

public final class WebContentBinding {
    public final ProgressBar progress;
    public final TextView title;
    public final LinearLayout actions;
    public final TextView subtitle;
    public final WebView webView;
    public final RelativeLayout container;
    public final ImageView thumbnail;
    public final RelativeLayout root;
    public final TextView description;
    public final SubscriptionStore content;

    /**
     * Here the root is kept as a public field, unlike most bindings in this package. root and
     * container are separate RelativeLayout parameters, and each argument lands in the field of
     * the same name.
     */
    public WebContentBinding(RelativeLayout root, ImageView thumbnail, RelativeLayout container, ProgressBar progress, TextView title, TextView subtitle, LinearLayout actions, SubscriptionStore content, TextView description, WebView webView) {
        this.root = root;
this.thumbnail = thumbnail;
this.container = container;
this.progress = progress;
this.title = title;
this.subtitle = subtitle;
this.actions = actions;
this.content = content;
this.description = description;
this.webView = webView;
    }
}
