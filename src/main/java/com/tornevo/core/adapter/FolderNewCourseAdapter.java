package com.tornevo.core.adapter;

import android.app.Activity;

/**
 * The folder courses' list in the new look, shown in the given activity; with purchased set, every
 * course opens its contents.
 */
public class FolderNewCourseAdapter extends FolderCourseAdapter {

    public FolderNewCourseAdapter(Activity activity, CourseActionListener actionListener, boolean purchased, CourseListener courseListener, CourseListener demoListener) {
        super(actionListener, !purchased, courseListener);
    }
}
