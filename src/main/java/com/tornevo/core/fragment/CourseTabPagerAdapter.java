/*
 * Reads the owning course screen's tab titles and tab map on every call instead of copying them,
 * so a notifyDataSetChanged shows their current state.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam-style course tabs: one page per title of the course screen's tab list, read anew at
 * each change.
 */
public class CourseTabPagerAdapter extends FragmentStatePagerAdapter {
    private final ExampurStyleCourseFragment owner;

    public CourseTabPagerAdapter(ExampurStyleCourseFragment owner, @NonNull FragmentManager fm) {
        // Only the visible page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.owner = owner;
    }

    private List<String> titles() {
        List<String> titles = ExampurStyleCourseFragment.getTabTitles(owner);
        // A null title list counts as empty.
        return titles == null ? new ArrayList<>() : titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ExampurStyleCourseFragment.getTabs(owner).get(titles().get(position));
    }

    @Override
    public int getCount() {
        // With no tab map there are no pages, so getItem is never reached while the map is null.
        return ExampurStyleCourseFragment.getTabs(owner) == null ? 0 : titles().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles().get(position);
    }
}
