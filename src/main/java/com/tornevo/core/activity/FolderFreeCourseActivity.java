/*
 * Shows the free folder courses by handing a FolderFreeCourseFragment to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.FolderFreeCourseFragment;

/**
 * The free folder courses.
 */
public class FolderFreeCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is passed along together with the fragment.
        hostScreen(savedInstanceState, new FolderFreeCourseFragment());
    }
}
