/*
 * Flattens categories and courses into one mixed list of rows, built once in the constructor: each
 * category object is followed directly by its matching courses. bind tells the two kinds apart by
 * type. A category row reports its name and current adapter position to the click view. A course
 * row sets the selection on the course view, closes the wait dialog and opens the course through
 * the context, which must be a CustomAppCompatActivity for the cast to succeed.
 */
package com.tornevo.core.adapter;

import android.content.Context;

import com.tornevo.core.R;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.BaseView;
import app.callback.CategoriesDialogView;
import app.callback.ClickView;
import app.callback.CourseView;

/**
 * The courses by category: each category that has courses, whose row hands its name to the click
 * view (to show all its courses), then its courses, each selected and opened when tapped.
 */
public class CourseCategoryAdapter extends RowAdapter<Object> {
    private final Context context;
    private final CourseView courseView;
    private final ClickView clickView;
    private final BaseView baseView;
    private final List<Object> rows = new ArrayList<>();

    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> categories, List<CourseModel> courses, CategoriesDialogView categoriesView, CourseView courseView, BaseView baseView, ClickView clickView) {
        this.context = context;
        this.courseView = courseView;
        this.clickView = clickView;
        this.baseView = baseView;
        // Categories keep their given order and courses keep their input order. The match ignores
        // case, and a category with a null name matches nothing. Example: categories A and B with
        // courses a1 in "A" and a2 in "a" give the rows A, a1, a2. B has no courses and is left
        // out.
        for (CourseCategoryItem category : categories) {
            List<CourseModel> ofCategory = new ArrayList<>();
            for (CourseModel course : courses) {
                if (category.getExamCategory() != null && category.getExamCategory().equalsIgnoreCase(course.getExamCategory())) {
                    ofCategory.add(course);
                }
            }
            if (!ofCategory.isEmpty()) {
                rows.add(category);
                rows.addAll(ofCategory);
            }
        }
    }

    @Override
    protected void bind(RowHolder holder, Object item) {
        // Any row that is not a category is cast to CourseModel, so rows must hold only these two
        // types.
        if (item instanceof CourseCategoryItem) {
            String name = ((CourseCategoryItem) item).getExamCategory();
            holder.bind(name, context.getString(R.string.view_all), v -> clickView.onClick(v, name, holder.getAdapterPosition()));
        } else {
            CourseModel course = (CourseModel) item;
            holder.bindCourse(course, v -> {
                // The selection is set before nextActivity runs, and the wait dialog is closed
                // before the new screen opens.
                courseView.setSelectedCourse(course);
                baseView.dismissPleaseWaitDialog();
                ((CustomAppCompatActivity) context).nextActivity(course);
            });
        }
    }

    @Override
    protected List<Object> items() {
        return rows;
    }
}
