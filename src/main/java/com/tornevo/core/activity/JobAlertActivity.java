package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.JobsCategoryFragment;

/**
 * The job alerts, a tab a category, titled as the tile that opened them.
 */
public class JobAlertActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new JobsCategoryFragment(getIntent().getStringExtra("title")));
    }
}
