/*
 * Lists the subscription courses of one category in a plain vertical RecyclerView built in code.
 * newInstance stores the category in the arguments. onViewCreated reads it back, filters the
 * courses the CourseViewModel already holds, and sets the adapter with this fragment as its
 * CourseView. No request is made here, so the list callbacks are left empty and only
 * setSelectedCourse does any work.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.adapter.CourseListAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.CourseView;

/**
 * One tab of the subscription courses: the kept subscription courses of its category, or all of
 * them for an empty category. A course opens as the other course lists open it.
 */
public class SubscriptionCategoryCoursesFragment extends CustomFragment implements CourseView {
    private static final String CATEGORY = "category";
    private CourseViewModel courseViewModel;

    public static SubscriptionCategoryCoursesFragment newInstance(String category) {
        SubscriptionCategoryCoursesFragment fragment = new SubscriptionCategoryCoursesFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CATEGORY, category);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The returned view is the RecyclerView itself, and onViewCreated relies on this when it
        // casts view.
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Both sides are lower-cased with Locale.ROOT, so the match ignores case in every locale.
        // A category of "Banking" keeps a course whose exam category is "BANKING".
        String category = requireArguments().getString(CATEGORY, "").toLowerCase(Locale.ROOT);
        List<CourseModel> courses = new ArrayList<>();
        for (CourseModel course : courseViewModel.getSubscriptionCourses()) {
            // An empty category matches every course.
            if (category.isEmpty() || category.equals(course.getExamCategory().toLowerCase(Locale.ROOT))) {
                courses.add(course);
            }
        }
        ((RecyclerView) view).setAdapter(new CourseListAdapter(requireActivity(), courses, null, null, this));
    }

    @Override
    public void setCourses(List<CourseModel> courses) {
    }

    @Override
    public void setCourseSubs(List<CourseModel> courses) {
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        // Forwards the chosen course to the view model created in onViewCreated, so this must not
        // be called before that method runs.
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void setLayoutForNoConnection() {
    }

    @Override
    public void hideDialog() {
    }
}
