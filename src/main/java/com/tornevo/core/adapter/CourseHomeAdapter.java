/*
 * Drives a paged RecyclerView directly. items holds courses and, while a page loads, a null
 * placeholder that getItemViewType maps to the loading holder. addItems appends a page and reports
 * only the inserted range, so existing rows are not rebound. Binding skips the placeholder, sets
 * up each real row through RowHolder.bindCourse and adds a demo suffix to the title when the
 * course id is listed.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import androidx.fragment.app.Fragment;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.CourseView;

/**
 * The exam-style course list, which grows a page at a time: a null entry is the loading row at
 * its end. A course whose id is among the demo ids is marked as a demo; a tap selects the course
 * and hands it to the listener.
 */
public class CourseHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ExampurStyleCourseActivity activity;
    private final Fragment fragment;
    private final CourseView courseView;
    private final List<String> demoCourseIds;
    private final CourseClickListener2 listener;
    public final List<CourseModel> items;
    public final List<CourseModel> courseList;

    public CourseHomeAdapter(ExampurStyleCourseActivity activity, Fragment fragment, CourseView courseView, List<String> demoCourseIds, CourseClickListener2 listener) {
        this(activity, fragment, courseView, new ArrayList<>(), demoCourseIds, listener);
    }

    public CourseHomeAdapter(ExampurStyleCourseActivity activity, Fragment fragment, CourseView courseView, List<CourseModel> items, List<String> demoCourseIds, CourseClickListener2 listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.courseView = courseView;
        // The passed list is copied, so later changes to the caller's list do not reach the
        // adapter. courseList is the same object as items, so an edit through either name is seen
        // by both and by getItemCount.
        this.items = new ArrayList<>(items);
        this.courseList = this.items;
        this.demoCourseIds = demoCourseIds;
        this.listener = listener;
    }

    public void addItems(List<CourseModel> more) {
        int start = items.size();
        items.addAll(more);
        // Example: with 10 rows and a page of 5, positions 10 to 14 are reported as inserted. A
        // null loading row already at the end stays where it is, and the new courses follow it.
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        if (course == null) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        row.bindCourse(course, v -> {
            // The tap does nothing once the fragment is detached or the activity is finishing, so
            // no selection is set on a screen that is closing.
            if (fragment.isAdded() && !activity.isFinishing()) {
                courseView.setSelectedCourse(course);
                listener.onClick(course);
            }
        });
        if (demoCourseIds.contains(course.getId())) {
            // append adds to the title that bindCourse just set. contains uses equals, so a demo
            // id must match the course id exactly.
            row.title.append(" · " + activity.getString(com.tornevo.core.R.string.demo));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
