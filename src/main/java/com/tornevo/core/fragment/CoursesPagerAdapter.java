package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The subscription courses' tabs: a page a title, the first all of them, each other one the
 * courses of the category it is titled by.
 */
public class CoursesPagerAdapter extends FragmentStatePagerAdapter {
    public List<String> titles;

    public CoursesPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Shows the titles as they now are.
     */
    public void refreshTitles() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return SubscriptionCategoryCoursesFragment.newInstance(position == 0 ? "" : titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
