package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.ExampurStyleCourseFragment;

/**
 * The paid courses in the exam style: a home tab of categories and featured courses, then the
 * course lists' tabs.
 */
public class ExampurStyleCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new ExampurStyleCourseFragment());
    }
}
