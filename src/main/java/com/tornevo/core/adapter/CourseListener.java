package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;

/**
 * Told which folder course a row opens, and how: its contents, its demo or its page.
 */
public interface CourseListener {
    void viewCourse(CourseModel model);

    void viewDemo(CourseModel model);

    void viewDetails(CourseModel model);
}
