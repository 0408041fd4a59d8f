/*
 * Shows a folder course's contents. It marks its own intent as a folder course, then hands a
 * FolderCourseContentsFragment to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.FolderCourseContentsFragment;

/**
 * The contents of the folder course selected last.
 */
public class FolderCourseTabContentsActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written before the fragment is hosted, so the intent carries it whatever the
        // caller sent.
        getIntent().putExtra("isFolderCourse", true);
        hostScreen(savedInstanceState, new FolderCourseContentsFragment());
    }
}
