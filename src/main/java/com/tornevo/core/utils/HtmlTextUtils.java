package com.tornevo.core.utils;

import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows text that may be HTML.
 */
public final class HtmlTextUtils {
    /**
     * Whether the last text shown held no HTML tags.
     */
    public static boolean isPlainText;

    private HtmlTextUtils() {
    }

    /**
     * Shows html in the text view, cut to maxLength characters with an ellipsis; the web view, when
     * there is one, stays hidden.
     */
    public static void setHtmlText(String html, TextView textView, int maxLength, WebView webView) {
        String source = html == null ? "" : html;
        isPlainText = !source.matches("(?s).*<[a-zA-Z/][^>]*>.*");
        CharSequence text = isPlainText ? source : Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT).toString().trim();
        textView.setText(text.length() > maxLength ? text.subSequence(0, maxLength) + "…" : text);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }
}
