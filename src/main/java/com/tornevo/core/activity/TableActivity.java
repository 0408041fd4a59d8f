/*
 * Hosts the timetable fragment through the shared hostScreen method, handing it the saved state
 * like the other single-fragment screens.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.TableFragment;

/**
 * The timetable.
 */
public class TableActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new TableFragment());
    }
}
