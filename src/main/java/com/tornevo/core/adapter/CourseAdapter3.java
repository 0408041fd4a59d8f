package com.tornevo.core.adapter;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.CourseView;

/**
 * A home screen's courses, filled by the screen through courseList; a tap, while the screen is
 * shown, selects the course and hands it to the listener.
 */
public class CourseAdapter3 extends RowAdapter<CourseModel> {
    private final Fragment fragment;
    private final CourseView courseView;
    private final CourseClickListener2 listener;
    public final List<CourseModel> courseList = new ArrayList<>();

    public CourseAdapter3(Fragment fragment, CourseView courseView, CourseClickListener2 listener) {
        this.fragment = fragment;
        this.courseView = courseView;
        this.listener = listener;
    }

    @Override
    protected List<CourseModel> items() {
        return courseList;
    }

    @Override
    protected void bind(RowHolder holder, CourseModel course) {
        holder.bindCourse(course, v -> {
            if (fragment.isAdded()) {
                courseView.setSelectedCourse(course);
                listener.onClick(course);
            }
        });
    }
}
