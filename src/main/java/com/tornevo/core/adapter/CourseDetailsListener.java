package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;

/**
 * A course page whose total follows the items offered with the course that are ticked.
 */
public interface CourseDetailsListener {
    void updatePrice(CourseUpSellModel item, boolean selected, CourseModel courseModel);
}
