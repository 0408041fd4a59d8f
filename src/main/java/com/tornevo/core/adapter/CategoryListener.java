package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;

/**
 * Told which folder of a folder course list was tapped.
 */
public interface CategoryListener {
    void folderOnClick(CourseModel folder);
}
