/*
 * Reads the plans from the course on every items call, so changes to the course's plan list show
 * after the next redraw. Each row shows a plan's title and its price through the price string
 * resource. A tap passes the course together with that plan to the listener.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.List;

/**
 * A course's pricing plans; a tap chooses one.
 */
public class CoursePricingPlansAdapter extends RowAdapter<CoursePricingPlansModel> {
    private final CourseModel course;
    private final CourseDemoListener listener;

    public CoursePricingPlansAdapter(CourseModel course, CourseDemoListener listener) {
        this.course = course;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, CoursePricingPlansModel plan) {
        holder.bind(plan.getTitle(), holder.itemView.getContext().getString(R.string.price, plan.getPrice()),
                v -> listener.selectedPlan(course, plan));
    }

    @Override
    protected List<CoursePricingPlansModel> items() {
        return course.getPricingPlans();
    }
}
