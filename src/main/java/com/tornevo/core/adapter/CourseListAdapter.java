/*
 * Renders a list of courses owned by the caller and kept by reference, drawing null entries as the
 * loading row. The owning screen adds pages or the placeholder to the list itself and then
 * notifies the adapter. A tap selects the course and opens it through the activity, which must be
 * a CustomAppCompatActivity for the cast to succeed.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.callback.BaseView;
import app.callback.CourseView;

/**
 * A list of courses that grows a page at a time: a null entry is the loading row at its end. A
 * tap selects the course and opens it.
 */
public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    public final List<CourseModel> courseList;
    private final CourseView myCourseView;
    private final BaseView baseView;
    private final CourseView courseView;

    /**
     * myCourseView and baseView are the my-courses screen's, or null elsewhere.
     */
    public CourseListAdapter(Activity activity, List<CourseModel> courseList, CourseView myCourseView, BaseView baseView, CourseView courseView) {
        this.activity = activity;
        this.courseList = courseList;
        this.myCourseView = myCourseView;
        this.baseView = baseView;
        this.courseView = courseView;
    }

    @Override
    public int getItemViewType(int position) {
        return courseList.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseModel course = courseList.get(position);
        // Null entries are the loading placeholder and get no click handler.
        if (course != null) {
            ((RowHolder) holder).bindCourse(course, v -> {
                (myCourseView != null ? myCourseView : courseView).setSelectedCourse(course);
                // The wait dialog is closed only where a base view was passed, and before the next
                // screen is opened.
                if (baseView != null) {
                    baseView.dismissPleaseWaitDialog();
                }
                ((CustomAppCompatActivity) activity).nextActivity(course);
            });
        }
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }
}
