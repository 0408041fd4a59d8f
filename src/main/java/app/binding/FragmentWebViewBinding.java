package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * The views of fragment_web_view: a web view in a LinearLayout.
 */
public final class FragmentWebViewBinding {
    public final LinearLayout root;
    public final WebView webView;

    public FragmentWebViewBinding(LinearLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
