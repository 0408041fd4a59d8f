package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.UpcomingSectionOnlineCourseFragment;

/**
 * A bought course: its upcoming classes, for the "courseid" extra.
 */
public class MyCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new UpcomingSectionOnlineCourseFragment());
    }
}
