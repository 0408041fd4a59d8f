/*
 * Hosts a WebViewFragment made from the url extra, passing savedInstanceState to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.WebViewFragment;

/**
 * The page at the "url" extra.
 */
public class WebViewActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, WebViewFragment.newInstance(getIntent().getStringExtra("url")));
    }
}
