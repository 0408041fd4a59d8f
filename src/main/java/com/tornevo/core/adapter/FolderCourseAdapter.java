/*
 * Holds folder courses in the public items list, where null stands for the loading row, and builds
 * a course row for each. addItems appends a page and announces only the new range, while
 * setCourseList and the four methods that call it replace everything. isOpen decides how a row
 * behaves: an open course's tap goes to viewCourse and any other's to viewDetails. A course that
 * is not open also gets a Demo button calling viewDemo and, when showBuy is set, a Buy button
 * calling paymentOptions.
 */
package com.tornevo.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Folder courses a page at a time: a null entry is the loading row at the end. A course bought or
 * free opens its contents; another opens its page, its Demo its contents to try, and its Buy (when
 * shown) starts the purchase.
 */
public class FolderCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<CourseModel> items = new ArrayList<>();
    private final CourseActionListener actionListener;
    private final boolean showBuy;
    private final CourseListener courseListener;

    public FolderCourseAdapter(CourseActionListener actionListener, boolean showBuy, CourseListener courseListener) {
        this.actionListener = actionListener;
        this.showBuy = showBuy;
        this.courseListener = courseListener;
    }

    public void addItems(List<CourseModel> courses) {
        // Taken before appending, so the notified range starts at the first new item; e.g. 10
        // items plus 5 new ones notify positions 10 to 14.
        int start = items.size();
        items.addAll(courses);
        notifyItemRangeInserted(start, courses.size());
    }

    public void setCourseList(List<CourseModel> courses) {
        items.clear();
        items.addAll(courses);
        notifyDataSetChanged();
    }

    public void setList(List<CourseModel> courses) {
        setCourseList(courses);
    }

    public void updateList(List<CourseModel> courses) {
        setCourseList(courses);
    }

    public void updateCourses(List<CourseModel> courses) {
        setCourseList(courses);
    }

    public void setItems(List<CourseModel> courses) {
        setCourseList(courses);
    }

    /**
     * Open means paid as "1" or a price of exactly "0"; a price of "0.00" or null does not count.
     */
    static boolean isOpen(CourseModel course) {
        return "1".equals(course.getIsPaid()) || "0".equals(course.getPrice());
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
        // The loading row gets no course binding.
        if (course == null) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        row.bindCourse(course, v -> {
            if (isOpen(course)) {
                courseListener.viewCourse(course);
            } else {
                courseListener.viewDetails(course);
            }
        });
        // Demo appears only for courses that are not open.
        if (!isOpen(course)) {
            row.secondAction.setText(R.string.demo);
            row.secondAction.setVisibility(View.VISIBLE);
            row.secondAction.setOnClickListener(v -> courseListener.viewDemo(course));
        }
        // Buy needs both the constructor flag and a course that is not open.
        if (showBuy && !isOpen(course)) {
            row.action.setText(R.string.course_buy_now);
            row.action.setVisibility(View.VISIBLE);
            row.action.setOnClickListener(v -> actionListener.paymentOptions(course));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
