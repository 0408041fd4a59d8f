package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.ZoneFragment;

/**
 * The user's zone, as the menu's My Zone shows it.
 */
public class ZoneActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new ZoneFragment());
    }
}
