package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

import app.callback.GoogleDriveCoursesView;

/**
 * Google Drive courses; a tap selects the course and hands it to the click listener. The user's
 * own courses say so.
 */
public class GoogleDriveCourseAdapter extends RecyclerView.Adapter<RowHolder> {
    public String courseBaseUrl;
    public List<GoogleDriveCourseModel> courses;
    public Activity activity;
    public GoogleDriveCoursesView coursesView;
    public boolean myCourses;
    public GoogleDriveCourseClickListener clickListener;

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        GoogleDriveCourseModel course = courses.get(position);
        String line = myCourses ? activity.getString(R.string.purchased) : course.getSubExamCategory();
        holder.bind(course.getTitle(), line, v -> {
            coursesView.setSelectedGoogleDriveCourse(course);
            clickListener.onGoogleDriveCourseClicked(course);
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
