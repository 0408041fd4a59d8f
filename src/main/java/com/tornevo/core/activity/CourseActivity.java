package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import com.tornevo.core.fragment.CourseFragment;
import com.tornevo.core.fragment.CourseFreePaidFragment;

/**
 * The courses, in tabs; with "is_paid_free_course", the free courses. The extras, "filter" among
 * them, are the screen's arguments.
 */
public class CourseActivity extends CategorizedCourseActivity {

    @Override
    protected Fragment createScreen() {
        return getIntent().getBooleanExtra("is_paid_free_course", false) ? new CourseFreePaidFragment() : new CourseFragment();
    }
}
