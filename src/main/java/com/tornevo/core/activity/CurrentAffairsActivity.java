package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.CurrentAffairsFragment;

/**
 * Current affairs: the tabs the configuration turns on, under the title the intent gives.
 */
public class CurrentAffairsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new CurrentAffairsFragment(getIntent().getStringExtra("title")));
    }
}
