/*
 * Shows one web page in a WebView with JavaScript and DOM storage enabled and long press disabled.
 * newInstance stores the URL both in a field and in the arguments. onCreateView inflates the
 * layout and builds the binding, throwing if the web view is missing. onViewCreated configures the
 * WebView, loads the URL and sends page events to a WebPageClient.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.FragmentWebViewBinding;
import logging.Common;

public class WebViewFragment extends CustomFragment {
    private FragmentWebViewBinding binding;

    public static final String TAG = "WebViewFragment";
    private String url;

    public WebViewFragment() { }

    public static WebViewFragment newInstance(String url) {
        WebViewFragment frag = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        frag.setArguments(b);
        // The field spares the first view creation a lookup. A fragment the system recreates
        // through the no-argument constructor has this field null, and onViewCreated falls back to
        // the "url" argument.
        frag.url = url;
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so it is not attached here; the fragment attaches
        // the returned root itself.
        View view = inflater.inflate(R.layout.fragment_web_view, null, false);
        WebView webView = (WebView) com.bumptech.glide.d_2.g(R.id.web_view, view);
        // A null lookup result ends inflation with an exception that names the missing id's
        // resource.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This cast requires the layout's root element to be a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        binding = new FragmentWebViewBinding(root, webView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Common.error();

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setDomStorageEnabled(true);
        // clearCache(true) also drops cached disk files, so the page below is fetched again
        // instead of served from the cache.
        binding.webView.clearCache(true);
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        binding.webView.loadUrl(url);

        // Returning true consumes each long press, so the WebView shows no selection or context
        // menu; the next line turns long clicks off as well.
        binding.webView.setOnLongClickListener(v -> {
            return true;
        });

        binding.webView.setLongClickable(false);
        binding.webView.setWebViewClient(new WebPageClient(this, 2));
    }

}
