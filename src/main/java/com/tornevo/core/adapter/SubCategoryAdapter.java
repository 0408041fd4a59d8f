/*
 * Lists the courses of one exam category, picked once in the constructor from allCourses. A course
 * is kept when its category matches ignoring case and either subCategory is empty or its
 * sub-category also matches ignoring case. Later changes to allCourses don't reach this list. A
 * tap stores the course as selected, dismisses the please-wait dialog and then opens the course's
 * next screen.
 */
package com.tornevo.core.adapter;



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
public class SubCategoryAdapter extends RowAdapter<CourseModel> {
    private final CategorizedCourseActivity activity;
    private final BaseView baseView;
    private final CourseView courseView;
    private final List<CourseModel> courses = new ArrayList<>();

    public SubCategoryAdapter(CategorizedCourseActivity activity, BaseView baseView, CourseView courseView, List<CourseModel> allCourses, String category, String subCategory, CourseView selectionView) {
        this.activity = activity;
        this.baseView = baseView;
        this.courseView = courseView;
        // Example: category "Bank" with subCategory "" keeps every course whose exam category is
        // "bank" in any case; with subCategory "PO" a course also needs sub-category "po" in any
        // case.
        for (CourseModel course : allCourses) {
            if (category.equalsIgnoreCase(course.getExamCategory())
                    && (subCategory.isEmpty() || subCategory.equalsIgnoreCase(course.getSubExamCategory()))) {
                courses.add(course);
            }
        }
    }

    @Override
    protected void bind(RowHolder holder, CourseModel course) {
        holder.bindCourse(course, v -> {
            courseView.setSelectedCourse(course);
            baseView.dismissPleaseWaitDialog();
            activity.nextActivity(course);
        });
    }

    @Override
    protected List<CourseModel> items() {
        return courses;
    }
}
