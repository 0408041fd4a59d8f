package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;

/**
 * Told which course of a combo's sub-courses was tapped.
 */
public interface SubCourseListener {
    void subCourseOnClick(CourseModel subCourse);
}
