/*
 * Live-classes screen with nothing of its own: onCreate passes a new NavigationLiveClassFragment
 * and the saved state straight to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.NavigationLiveClassFragment;

/**
 * The institute's live classes.
 */
public class NavigationLiveClassActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new NavigationLiveClassFragment());
    }
}
