/*
 * Shows the shorts screen by handing a new ShortsFragment and any saved state to the shared
 * hostScreen method.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.ShortsFragment;

/**
 * The shorts, a page each.
 */
public class ShortsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new ShortsFragment());
    }
}
