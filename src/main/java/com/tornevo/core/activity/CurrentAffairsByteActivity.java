/*
 * Shows the current-affairs bytes by handing a CurrentAffairsByteFragment to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.CurrentAffairsByteFragment;

/**
 * Current-affairs bytes, one a page.
 */
public class CurrentAffairsByteActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is passed along together with the fragment.
        hostScreen(savedInstanceState, new CurrentAffairsByteFragment());
    }
}
