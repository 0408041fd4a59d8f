package com.tornevo.core.adapter;

import android.app.Activity;


import com.tornevo.core.R;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

import app.callback.GoogleDriveCoursesView;

/**
 * Google Drive courses; a tap selects the course and hands it to the click listener. The user's
 * own courses say so.
 */
public class GoogleDriveCourseAdapter extends RowAdapter<GoogleDriveCourseModel> {
    public String courseBaseUrl;
    public List<GoogleDriveCourseModel> courses;
    public Activity activity;
    public GoogleDriveCoursesView coursesView;
    public boolean myCourses;
    public GoogleDriveCourseClickListener clickListener;

    @Override
    protected void bind(RowHolder holder, GoogleDriveCourseModel course) {
        String line = myCourses ? activity.getString(R.string.purchased) : course.getSubExamCategory();
        holder.bind(course.getTitle(), line, v -> {
            coursesView.setSelectedGoogleDriveCourse(course);
            clickListener.onGoogleDriveCourseClicked(course);
        });
    }

    @Override
    protected List<GoogleDriveCourseModel> items() {
        return courses;
    }
}
