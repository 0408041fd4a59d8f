package com.tornevo.core.adapter;

/**
 * The folder courses as a grid of cards, each a course's row.
 */
public class GridCourseAdapter extends FolderCourseAdapter {

    public GridCourseAdapter(CourseActionListener actionListener, CourseListener courseListener, CoursePricingListener folderListener) {
        super(actionListener, true, courseListener);
    }
}
