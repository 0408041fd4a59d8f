package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.CourseLiveDoubtsFragment;
import com.tornevo.core.fragment.LiveDoubtsFragment;

/**
 * A doubt with a photo during a live class: for a course (isPurchased given; "0" locks it) the
 * course's form, otherwise, as a submitted form opens it, the live class's form.
 */
public class CourseLiveDoubtsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("isPurchased")) {
            hostScreen(savedInstanceState, new CourseLiveDoubtsFragment());
        } else {
            hostScreen(savedInstanceState, new LiveDoubtsFragment());
        }
    }
}
