package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import com.tornevo.core.fragment.ExampurStyleCourseFragment;

/**
 * The paid courses in the exam style: a home tab of categories and featured courses, then the
 * course lists' tabs, whose category tabs open their courses as the categorized courses do.
 */
public class ExampurStyleCourseActivity extends CategorizedCourseActivity {

    @Override
    protected Fragment createScreen() {
        return new ExampurStyleCourseFragment();
    }
}
