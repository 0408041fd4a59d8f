/*
 * Shows the external books list by handing an ExternalBookFragment to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.ExternalBookFragment;

/**
 * The external books.
 */
public class ExternalBookActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is passed along together with the fragment.
        hostScreen(savedInstanceState, new ExternalBookFragment());
    }
}
