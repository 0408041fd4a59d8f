/*
 * Shows an exam category's courses as tabs. It checks the activity-scoped CourseViewModel for
 * courses and loads them through fetchAllCourses when there are none. Once courses are present,
 * setCourses asks the server for the category's sub-categories, and the answer, or its absence,
 * becomes the tab list for a CategoryPagerAdapter whose first tab is "All".
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;
import com.tornevo.core.adapter.CategoryPagerAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.CourseView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The courses of one exam category, a tab a sub-category after an "All" tab. The tabs read the
 * courses from the activity's view model, which loads them first when it has none.
 */
public class CategoryCourseFragment extends CustomFragment implements CourseView {
    private static final String CATEGORY = "category";
    private CourseViewModel courseViewModel;
    private ViewPager viewPager;

    public CategoryCourseFragment() {
    }

    /**
     * The category goes into the arguments rather than a field so that it survives recreation,
     * when the framework rebuilds the fragment through the empty constructor and restores its
     * arguments.
     */
    public CategoryCourseFragment(String category) {
        Bundle arguments = new Bundle();
        arguments.putString(CATEGORY, category);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_course, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so sibling fragments share the loaded course list and the
        // selected course.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        List<CourseModel> courses = courseViewModel.getAllCourse();
        if (AppUtils.isEmpty(courses)) {
            // An empty or null list starts a load, with this fragment passed as the CourseView to
            // be called back.
            courseViewModel.fetchAllCourses(this);
        } else {
            setCourses(courses);
        }
    }

    @Override
    public void setCourses(List<CourseModel> courses) {
        // The courses passed in are not read; only the category from the arguments goes into the
        // request.
        ApiClient.getInstance(context).getApi().getCourseSubCategoriesByExam(category()).enqueue(new Callback<CourseSubCategoryResponse>() {
            @Override
            public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                // An unsuccessful answer is treated like no answer, which leaves only the "All"
                // tab.
                showTabs(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                showTabs(null);
            }
        });
    }

    private String category() {
        // Throws if the fragment was built with the empty constructor and never given arguments.
        return requireArguments().getString(CATEGORY);
    }

    /**
     * The "All" tab, then one a sub-category that the server named.
     */
    private void showTabs(CourseSubCategoryResponse subCategoryResponse) {
        List<String> subCategories = new ArrayList<>();
        subCategories.add("All");
        // For example, types A and B give the tabs All, A, B; a null response or null types give
        // All alone.
        if (subCategoryResponse != null && subCategoryResponse.getTypes() != null) {
            subCategories.addAll(subCategoryResponse.getTypes());
        }
        // The answer can arrive after the fragment has left its activity, when
        // getChildFragmentManager would throw.
        if (isAdded()) {
            viewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), subCategories, category(), false));
        }
    }

    @Override
    public void setCourseSubs(List<CourseModel> courses) {
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void setLayoutForNoConnection() {
        // Without a connection the tabs are still shown, with "All" alone.
        showTabs(null);
    }

    @Override
    public void hideDialog() {
        dismissPleaseWaitDialog();
    }
}
