/*
 * Hosts whatever fragment createScreen returns. This class supplies the category list, and
 * subclasses override createScreen to host another screen through the same onCreate.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tornevo.core.fragment.CourseCategoryFragment;

/**
 * The course categories; a category opens its courses.
 */
public class CategorizedCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, createScreen());
    }

    /**
     * Called once from onCreate after super.onCreate, so overrides can already read the intent's
     * extras.
     */
    protected Fragment createScreen() {
        return new CourseCategoryFragment();
    }
}
