package com.tornevo.core.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.callback.CourseView;

/**
 * The courses of the all-courses screen; a tap, while the screen is shown, selects the course and
 * hands it to the listener, or, on a screen that is its own course view, opens the course.
 * Subscription plans say so under their names.
 */
public class CourseAdapter2 extends RowAdapter<CourseModel> {
    private final Activity activity;
    private final Fragment fragment;
    private final List<CourseModel> courses;
    private final CourseClickListener2 listener;
    private final boolean coursePlans;
    private final CourseView courseView;

    public CourseAdapter2(Activity activity, Fragment fragment, List<CourseModel> courses, CourseClickListener2 listener, boolean coursePlans, CourseView courseView) {
        this.activity = activity;
        this.fragment = fragment;
        this.courses = courses;
        this.listener = listener;
        this.coursePlans = coursePlans;
        this.courseView = courseView;
    }

    /**
     * The course view is the fragment that shows the list.
     */
    public CourseAdapter2(Activity activity, CourseView courseView, List<CourseModel> courses, boolean coursePlans) {
        this(activity, (Fragment) courseView, courses, (CourseClickListener2) course -> ((CustomAppCompatActivity) activity).nextActivity(course), coursePlans, courseView);
    }

    /**
     * A home screen's featured courses: a tap selects the course and opens it; the home screen's
     * listener is told of its offer cards, not of these taps.
     */
    public CourseAdapter2(Activity activity, Fragment fragment, List<CourseModel> courses, CourseClickListener homeListener, boolean coursePlans, CourseView courseView) {
        this(activity, fragment, courses, (CourseClickListener2) course -> ((CustomAppCompatActivity) activity).nextActivity(course), coursePlans, courseView);
    }

    @Override
    protected void bind(RowHolder holder, CourseModel course) {
        holder.bindCourse(course, v -> {
            if (fragment.isAdded()) {
                courseView.setSelectedCourse(course);
                listener.onClick(course);
            }
        });
        if (coursePlans) {
            holder.subtitle.setText(activity.getString(R.string.subscription_plan, course.getExamCategory()));
        }
    }

    @Override
    protected List<CourseModel> items() {
        return courses;
    }
}
