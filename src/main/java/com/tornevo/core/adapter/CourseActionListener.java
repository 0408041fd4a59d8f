package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;

/**
 * Told which folder course's Buy was tapped.
 */
public interface CourseActionListener {
    void paymentOptions(CourseModel model);
}
