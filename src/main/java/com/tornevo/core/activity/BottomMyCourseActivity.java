/*
 * Hosts a fresh MyCourseFragment through hostScreen, passing on the saved state along with it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.MyCourseFragment;

/**
 * The user's courses.
 */
public class BottomMyCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new MyCourseFragment());
    }
}
