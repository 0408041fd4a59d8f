/*
 * Holds the root linear layout, a web view and a SubscriptionStore as final fields, each set
 * straight from the constructor argument of the same name.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import app.network.SubscriptionStore;

/**
 * View binding holding a web view.
 */
public final class WebBinding {
    public final LinearLayout rootLayout;
    public final SubscriptionStore content;
    public final WebView webView;

    public WebBinding(LinearLayout rootLayout, SubscriptionStore content, WebView webView) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.webView = webView;
    }
}
