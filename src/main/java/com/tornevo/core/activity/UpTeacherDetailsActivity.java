/*
 * Hosts an UpCourseDetailFragment built with true, passing savedInstanceState to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.UpCourseDetailFragment;

/**
 * The page of the teacher's course selected last.
 */
public class UpTeacherDetailsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new UpCourseDetailFragment(true));
    }
}
