/*
 * Shows course pages as tabs over a pager, in this order: a personal courses tab when the user has
 * one, a telegram tab when enabled, an all-courses tab, then one tab per cached exam category.
 * refresh builds each tab title and its fragment in the same step and installs a new adapter,
 * using the resources loaded in onViewCreated. switchToAllCourses finds the all-courses tab by its
 * title, so it needs refresh to have run first.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.binding.TabPagerSimpleBinding;
import config.AppConfig;

public class CourseFragment extends CustomFragment {
    private TabPagerSimpleBinding binding;
    private final AppConfig configHelper = AppConfig.INSTANCE;
    private final boolean telegramTab = AppConfig.isTelegramTabEnabled();

    private CourseViewModel courseViewModel;
    private ComboViewModel comboViewModel;
    private Context context;
    private Resources resources;
    public CoursePagerAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TabPagerSimpleBinding.inflate(inflater);
        return binding.rootLayout;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on onAttach having stored the context, and refresh reads every tab title from
        // these resources.
        resources = context.getResources();

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        refresh();
    }

    public void refresh(){
        if(getActivity() != null){

            CoursePagerAdapter coursePagerAdapter = new CoursePagerAdapter(getChildFragmentManager(), 1);
            u.e_2<String, Fragment> map = new u.e_2<>(0);
            coursePagerAdapter.fragmentMap = map;
            ArrayList<String> l = new ArrayList<>();
            coursePagerAdapter.titles = l;

            // The titles list sets the tab order, and each title added to it is also the key for
            // that tab's fragment in the map.
            if(courseViewModel.isMyCoursePresent()){
                map.put(resources.getString(R.string.my_course), new MyCourseFragment(this));
                l.add(resources.getString(R.string.my_course));
            }
            // Telegram is only added alongside the personal courses tab, never without it.
            if(telegramTab && courseViewModel.isMyCoursePresent()){
                map.put(resources.getString(R.string.telegram), new TelegramFragment());
                l.add(resources.getString(R.string.telegram));
            }

            Fragment allCourseFragment = new AllCourseFragment();
            // All-courses receives this fragment's own arguments.
            allCourseFragment.setArguments(getArguments());
            map.put(resources.getString(R.string.all_course), allCourseFragment);
            l.add(resources.getString(R.string.all_course));

            // Categories named "For All", in any letter case, are skipped, and repeated names are
            // added once, compared case-sensitively. For example, cached "For All", "JEE", "JEE",
            // "NEET", with personal courses present and telegram off, give the tabs: my course,
            // all course, JEE, NEET.
            for (CourseCategoryItem categoryItem : courseViewModel.getCourseCategoriesFromCache()) {
                // 1. Check if title is "For All"
                if (!categoryItem.getExamCategory().equalsIgnoreCase("For All")) {

                    // 2. Check if you haven't already added this tab
                    if (!coursePagerAdapter.titles.contains(categoryItem.getExamCategory())) {

                        coursePagerAdapter.fragmentMap.put(
                                categoryItem.getExamCategory(),
                                new CategoryCourseFragment(categoryItem.getExamCategory())
                        );

                        coursePagerAdapter.titles.add(categoryItem.getExamCategory());
                    }
                }
            }

            binding.tabLayout.setVisibility(coursePagerAdapter.fragmentMap.c < 2 ? View.GONE : View.VISIBLE);

            // Each refresh replaces the adapter.
            mAdapter = coursePagerAdapter;
            // For the four tabs in that example the limit is 3, and 0 or 1 tab still gives 1.
            int limit = (mAdapter.titles.size() > 1 ? mAdapter.titles.size() - 1 : 1);
            binding.viewPager.setOffscreenPageLimit(limit);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
            binding.viewPager.setAdapter(mAdapter);
        }
    }

    public void switchToAllCourses() {
        // The all-courses title is added on every refresh, so indexOf finds it at 0, 1 or 2,
        // depending on how many tabs come before it.
        binding.viewPager.setCurrentItem(mAdapter.titles.indexOf(resources.getString(R.string.all_course)));
    }
}
