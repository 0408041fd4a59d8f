/*
 * Shows the feed by handing a FeedFragment to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.FeedFragment;

/**
 * Hosts the FeedFragment.
 */
public class FeedActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is passed along together with the fragment.
        hostScreen(savedInstanceState, new FeedFragment());
    }
}
