package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;

/**
 * Told which course was tapped.
 */
public interface CourseClickListener2 {
    void onClick(CourseModel course);
}
