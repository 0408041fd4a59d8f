package com.tornevo.core.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page events of a screen's web view, for the screen named by kind. Kind 2 is WebViewFragment:
 * links open in the same view, and the please-wait dialog shows while a page loads.
 */
public final class WebPageClient extends WebViewClient {
    public final CustomFragment fragment;
    public final int kind;

    public WebPageClient(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (fragment.getActivity() != null) {
            fragment.showPleaseWaitDialog();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.dismissPleaseWaitDialog();
    }
}
