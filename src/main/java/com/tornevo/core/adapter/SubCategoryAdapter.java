package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.BaseView;
import app.callback.CourseView;

/**
 * The courses of one category and sub-category; an empty sub-category takes the whole category.
 * A tap selects the course and opens it.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<RowHolder> {
    private final CategorizedCourseActivity activity;
    private final BaseView baseView;
    private final CourseView courseView;
    private final List<CourseModel> courses = new ArrayList<>();

    public SubCategoryAdapter(CategorizedCourseActivity activity, BaseView baseView, CourseView courseView, List<CourseModel> allCourses, String category, String subCategory, CourseView selectionView) {
        this.activity = activity;
        this.baseView = baseView;
        this.courseView = courseView;
        for (CourseModel course : allCourses) {
            if (category.equalsIgnoreCase(course.getExamCategory())
                    && (subCategory.isEmpty() || subCategory.equalsIgnoreCase(course.getSubExamCategory()))) {
                courses.add(course);
            }
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.bindCourse(course, v -> {
            courseView.setSelectedCourse(course);
            baseView.dismissPleaseWaitDialog();
            activity.nextActivity(course);
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
