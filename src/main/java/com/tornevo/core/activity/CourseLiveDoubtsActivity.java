package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.CourseLiveDoubtsFragment;
import com.tornevo.core.fragment.LiveDoubtsFragment;

/**
 * A doubt with a photo during a live class: the course's form, or, when opened from a submitted
 * doubt (isVideoDoubt given), the live class's form for the next one. isPurchased "0" locks both.
 */
public class CourseLiveDoubtsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("isVideoDoubt")) {
            hostScreen(savedInstanceState, new LiveDoubtsFragment());
        } else {
            if (getIntent().getExtras() == null) getIntent().putExtras(new Bundle());
            hostScreen(savedInstanceState, new CourseLiveDoubtsFragment());
        }
    }
}
