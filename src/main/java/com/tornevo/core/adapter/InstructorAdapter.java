/*
 * Lists instructors by name from its own list, marking them as instructors when built for a
 * course. A tap records the instructor in the activity's CourseViewModel before opening the
 * teacher page with the instructor's id.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Instructors by name, marked as the course's when they are a course's; a tap opens the
 * instructor's page.
 */
public class InstructorAdapter extends RowAdapter<InstructorDataItem> {
    private final Context context;
    private final boolean courseInstructors;
    private final List<InstructorDataItem> instructors = new ArrayList<>();

    public InstructorAdapter(Context context, boolean courseInstructors) {
        this.context = context;
        this.courseInstructors = courseInstructors;
    }

    /**
     * Replaces the held instructors with a copy of the given ones and redraws every row.
     */
    public void setItems(List<InstructorDataItem> items) {
        instructors.clear();
        instructors.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, InstructorDataItem instructor) {
        holder.bind(instructor.getName(), courseInstructors ? context.getString(R.string.instructor) : "", v -> {
            // The cast needs the context to be a FragmentActivity, and the view model used is the
            // one scoped to that activity.
            new ViewModelProvider((FragmentActivity) context).get(CourseViewModel.class).setSelectedInstructor(instructor);
            // The page receives the id under the "Teacher_ID" extra.
            context.startActivity(new Intent(context, TeacherDetailsActivity.class).putExtra("Teacher_ID", instructor.getId()));
        });
    }

    @Override
    protected List<InstructorDataItem> items() {
        return instructors;
    }
}
