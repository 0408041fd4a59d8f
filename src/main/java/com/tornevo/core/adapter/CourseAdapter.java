/*
 * Turns a teacher's paid courses into rows through RowAdapter's bind and items hooks. The list is
 * kept by reference, so callers change it and then call refresh to redraw. A tap first stores the
 * course as the selected paid course on the view, then asks the teacher screen to show the course
 * detail, so the selection is set before that screen acts.
 */
package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

import app.callback.PaidCoursesView;

/**
 * A teacher's paid courses; a tap selects the course and opens its page on the teacher's screen.
 */
public class CourseAdapter extends RowAdapter<TeacherPaidCourseModel> {
    private final Activity activity;
    private final PaidCoursesView view;
    private final List<TeacherPaidCourseModel> courses;
    private final TeacherDetailsActivity teacherDetailsActivity;
    private final boolean showPrice;

    public CourseAdapter(Activity activity, PaidCoursesView view, List<TeacherPaidCourseModel> courses,
                         TeacherDetailsActivity teacherDetailsActivity, boolean showPrice) {
        this.activity = activity;
        this.view = view;
        this.courses = courses;
        this.teacherDetailsActivity = teacherDetailsActivity;
        this.showPrice = showPrice;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, TeacherPaidCourseModel course) {
        // With showPrice false the subtitle is an empty string; otherwise the price goes through
        // the price string resource.
        holder.bind(course.getCourseName(), showPrice ? activity.getString(R.string.price, course.getPrice()) : "", v -> {
            view.setSelectedPaidCourse(course);
            teacherDetailsActivity.showCourseDetail();
        });
    }

    @Override
    protected List<TeacherPaidCourseModel> items() {
        return courses;
    }
}
