package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

/**
 * A course page that sells its course by pricing plan.
 */
public interface CourseDemoListener {
    void selectedPlan(CourseModel courseModel, CoursePricingPlansModel pricingPlan);
}
