package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.LiveTestSeriesFragment;

/**
 * The live test series.
 */
public class LiveTestTileActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new LiveTestSeriesFragment());
    }
}
