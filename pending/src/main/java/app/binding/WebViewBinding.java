/*
 * Keeps a WebView and a SubscriptionStore as final fields. The LinearLayout root argument is not
 * stored.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import app.network.SubscriptionStore;

public final class WebViewBinding {
    public final SubscriptionStore content;
    public final WebView webView;

    public WebViewBinding(LinearLayout root, SubscriptionStore content, WebView webView) {
        this.content = content;
this.webView = webView;
    }
}
