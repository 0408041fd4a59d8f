/*
 * Blog screen with no logic of its own; onCreate passes a fresh NewBlogFragment and the saved
 * state to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.NewBlogFragment;

/**
 * Hosts the NewBlogFragment.
 */
public class NewBlogActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new NewBlogFragment());
    }
}
