/*
 * Shows one course category as tabbed pages, one page per sub-category type from the activity's
 * shared CourseViewModel, with pull-to-refresh that reloads the Google Drive course list.
 * onCreateView wires the views and listeners, and onViewCreated then subscribes to two LiveData
 * streams bound to the view lifecycle. The sub-category result builds the pager adapter, while the
 * course list result stores the courses and stops the refresh spinner. Selecting the first tab
 * enables pull-to-refresh and selecting any other tab disables it.
 */
package com.tornevo.core.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CategoryPagerAdapter;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

public class GoogleDriveCategoryCourseFragment extends CustomFragment{
    public static final String TAG = "GDCategoryCourseFragment";

    private ViewPager viewPager;
    private ProgressDialog pDialog;
    private SwipeRefreshLayout swipeContainer;
    private CourseViewModel courseViewModel;

    private CategoryPagerAdapter adapter;
    private String category;
    private GoogleDriveCourseListResponse courses;

    public GoogleDriveCategoryCourseFragment(){
    }

    /**
     * The category is also kept in the arguments, so an instance the system recreates through the
     * no-arg constructor reads it back in onCreateView.
     */
    public GoogleDriveCategoryCourseFragment(String cat){
        this.category = cat;
        Bundle args = new Bundle();
        args.putString("category", cat);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read only when the field is still null, which is the case after
        // recreation through the no-arg constructor.
        if (this.category == null && getArguments() != null) {
            this.category = getArguments().getString("category");
        }
        View v = inflater.inflate(R.layout.fragment_course_category, container, false);
        this.viewPager = v.findViewById(R.id.viewPager);
        TabLayout tabLayout = v.findViewById(R.id.tabLayout);
        this.swipeContainer = v.findViewById(R.id.gd_swipe_container);
        // The ViewModel is scoped to the activity, so its data is shared with other fragments in
        // that activity.
        this.courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        showPleaseWaitDialog();
        // The wait dialog closes after a fixed one second, whether or not either request has
        // finished.
        new Handler().postDelayed(() -> {
            dismissPleaseWaitDialog();
        }, 1000L);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 passes true and every other tab passes false, so a pull gesture
                // reloads only from the first tab.
                enableDisableSwipeRefresh(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.swipeContainer.setOnRefreshListener(() -> {refreshCourses();});
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observe();
    }

    private void observe() {
        // The two observers are independent, so courses and sub-categories may arrive in either
        // order.
        this.courseViewModel.getAllGDCourses(false).observe(getViewLifecycleOwner(), this::handleCourseList);
        this.courseViewModel.getGDCategory(category).observe(getViewLifecycleOwner(), this::handleSubCategory);
    }

    private void handleSubCategory(CourseSubCategoryResponse courseSubCategoryResponse) {
        if (courseSubCategoryResponse != null){
            this.onSuccessGettingSubCategories(courseSubCategoryResponse);
        }
    }

    public void onSuccessGettingSubCategories(CourseSubCategoryResponse response){
        // Each non-null sub-category emission builds a new adapter and replaces the pager's
        // current one.
        this.adapter = new CategoryPagerAdapter(this.getChildFragmentManager(), response.getTypes(), this.category, true);
        this.viewPager.setAdapter(adapter);
    }

    private void handleCourseList(GoogleDriveCourseListResponse courseListResponse) {
        if (courseListResponse != null){
            this.courses = courseListResponse;
        }
        // The spinner is stopped even on a null response, so a failed load does not leave it
        // spinning.
        this.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refreshCourses() {
        // The returned LiveData is ignored here, and the spinner is cleared only when
        // handleCourseList receives a value.
        this.courseViewModel.getAllGDCourses(true);
    }

    private void enableDisableSwipeRefresh(boolean enable) {
        if (this.swipeContainer != null) {
            this.swipeContainer.setEnabled(enable);
        }
    }
}
