package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;

/**
 * Told which folder of a folder course was tapped.
 */
public interface CoursePricingListener {
    void folderOnClick(CourseModel folderModel);
}
