/*
 * Hosts the syllabus fragment by passing it and the saved state to the shared hostScreen method,
 * as the other single-screen activities do.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.SyllabusFragment;

/**
 * The syllabus.
 */
public class SyllabusActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new SyllabusFragment());
    }
}
