/*
 * Builds a tabbed course screen: a ViewPager whose pages come from the tabs map, with their order
 * kept in the parallel tabTitleList. onViewCreated wires the pager and tab strip together. Then
 * populateFragments shows a wait dialog, adds the My Courses and Home tabs, and asks the view
 * model for all courses. The setCourses callback adds an All Courses tab, posts the pager setup to
 * the main looper, and one second later appends category tabs from cache and dismisses the dialog.
 * Tab order is therefore My Courses (if present), Home, All Courses, then categories, and the
 * switch methods rely on it.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.TabPagerSimpleBinding;
import app.callback.CourseView;
import collection.CompactMap;
import config.AppConfig;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExampurStyleCourseFragment extends CustomFragment implements CourseView {

    private CourseViewModel courseViewModel;
    private ComboViewModel comboViewModel;
    public CourseTabPagerAdapter mAdapter;
    /**
     * Keyed by tab title, so a repeated title would replace the earlier fragment; tabTitleList
     * carries the order.
     */
    private Map<String, Fragment> tabs;
    private final List<String> tabTitleList = new ArrayList<>();
    private TabPagerSimpleBinding binding;
    /**
     * Both values are read once, when the fragment is constructed.
     */
    private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
    private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();

    public ExampurStyleCourseFragment() {
    }

    public int getCurrentTab() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabPagerSimpleBinding.inflate(inflater);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        initAdapter();
        populateFragments();
    }

    @Override
    public void setCourses(List<CourseModel> courseList) {
        if (AppUtils.isEmptyList(courseList)) {
        } else {
            // Added only when courses exist, so with no courses the pager holds just the earlier
            // tabs.
            tabs.put(AppUtils.getString(R.string.all_courses_text), new AllCourseFragment());
            tabTitleList.add(AppUtils.getString(R.string.all_courses_text));

        }
        setAdapter();

        // Category tabs are added one second later, after the pager setup posted by setAdapter has
        // run. The wait dialog opened in populateFragments stays up until then.
        new Handler(Looper.getMainLooper()).postDelayed(this::addCategoryTabs, 1000);
        if (enableCustomTabLayout) {
            TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, getCustomTabLayoutType);
        }

    }

    @Override
    public void setLayoutForNoConnection() {

    }

    @Override
    public void setCourseSubs(List<CourseModel> courseModelList) {

    }

    @Override
    public void setSelectedCourse(CourseModel result) {

    }

    public void switchToAllCourses() {
        // Matches the order built by populateFragments and setCourses: My Courses at 0 pushes All
        // Courses from 1 to 2.
        binding.viewPager.setCurrentItem(courseViewModel.isMyCoursePresent() ? 2 : 1);
    }

    public void switchToCategory(String examCategory) {
        // indexOf returns -1 for a title that is not in the list.
        binding.viewPager.setCurrentItem(tabTitleList.indexOf(examCategory));
    }

    public void switchToHomeCourse() {
        if (courseViewModel.isMyCoursePresent()) {
            binding.viewPager.setCurrentItem(1);
        } else {
            binding.viewPager.setCurrentItem(0);
        }
    }

    private void initAdapter() {
        mAdapter = new CourseTabPagerAdapter(this, getChildFragmentManager());
        // The paired listeners keep swipes and tab taps in sync in both directions.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    private void setAdapter() {
        new Handler(Looper.getMainLooper()).post(this::setupViewPager);
        if (enableCustomTabLayout) {
            TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, getCustomTabLayoutType);
        }
    }

    private void setupViewPager() {
        binding.viewPager.setAdapter(mAdapter);
        // Counted when the pager is first attached, before category tabs are added. Example: My
        // Courses, Home and All Courses give 3 pages and a limit of 2; a single page still gets 1.
        int limit = (mAdapter.getCount() > 1 ? mAdapter.getCount() - 1 : 1);
        binding.viewPager.setOffscreenPageLimit(limit);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void hideDialog() {

    }

    private void addCategoryTabs() {
        for (CourseCategoryItem category : courseViewModel.getCourseCategoriesFromCache()) {
            // Skips the "For All" and "My Courses" entries, titles already present, and categories
            // with no cached courses, so each title appears once.
            if (!category.getExamCategory().equalsIgnoreCase("For All") && !category.getExamCategory().equalsIgnoreCase("My Courses") &&
                    !tabTitleList.contains(category.getExamCategory()) && !AppUtils.isEmptyList(courseViewModel.getCategoryCourses(category.getExamCategory()))) {
                tabs.put(category.getExamCategory(), new CategoryCourseFragment(category.getExamCategory()));
                tabTitleList.add(category.getExamCategory());
            }
        }

        mAdapter.notifyDataSetChanged();
        dismissPleaseWaitDialog();
    }

    private void populateFragments() {
        showPleaseWaitDialog();

        CourseHomeFragment courseHomeFragment = new CourseHomeFragment(this);
        // Rebuilt from empty, with titles cleared, so a repeated call starts the tab list over.
        tabs = new CompactMap<>(0);
        tabTitleList.clear();
        if (courseViewModel.isMyCoursePresent()) {
            tabs.put(AppUtils.getString(R.string.my_courses_text), new MyCourseFragment());
            // Inserted at 0 into a list that was just cleared, so My Courses always precedes Home.
            tabTitleList.add(0, AppUtils.getString(R.string.my_courses_text));
        }

        tabs.put("Home", courseHomeFragment);
        tabTitleList.add("Home");
        courseViewModel.fetchAllCourses(this);
    }

    // Accessors used by the tab pager adapter.
    public static Map<String, Fragment> getTabs(ExampurStyleCourseFragment fragment) {
        return fragment.tabs;
    }

    public static List<String> getTabTitles(ExampurStyleCourseFragment fragment) {
        return fragment.tabTitleList;
    }
}
