package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.FolderAllCoursesFragment;

/**
 * The folder courses, in the category a home tile chose last.
 */
public class FolderCoursesActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new FolderAllCoursesFragment());
    }
}
