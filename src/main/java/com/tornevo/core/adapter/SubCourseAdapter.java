/*
 * Lists a combo's sub-courses as course rows taken from the AsyncListDiffer's current list.
 * Callers submit new lists to differ, and a tap passes the tapped course to the listener.
 */
package com.tornevo.core.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.List;
import java.util.Objects;

/**
 * A combo's sub-courses; a tap opens the sub-course's contents.
 */
public class SubCourseAdapter extends RowAdapter<CourseModel> {
    private final SubCourseListener listener;
    /**
     * Courses match by id, and a matching course counts as unchanged when its course name is the
     * same, so a change in its other fields alone doesn't rebind its row.
     */
    public final AsyncListDiffer<CourseModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CourseModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CourseModel oldItem, @NonNull CourseModel newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CourseModel oldItem, @NonNull CourseModel newItem) {
            return Objects.equals(oldItem.getCourseName(), newItem.getCourseName());
        }
    });

    public SubCourseAdapter(SubCourseListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<CourseModel> items() {
        return differ.getCurrentList();
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item) {
        holder.bindCourse(item, v -> listener.subCourseOnClick(item));
    }
}
