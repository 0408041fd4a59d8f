// Stand-in for AdvancedWebView (im.delight.android.webview, not served by any registry): a plain
// WebView that loads the HTML it is given.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadHtml(String html) {
        loadUrl("data:text/html;charset=utf-8," + html);
    }
}
