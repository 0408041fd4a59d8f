package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tornevo.core.R;

import java.util.Arrays;
import java.util.List;

/**
 * A class's tabs: the user's courses of the class, then all its courses.
 */
public class ClassPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    private final List<String> titles;

    public ClassPagerAdapter(ClassCourseFragment classFragment, @NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = Arrays.asList(new MyCourseFragment(classFragment.classNumber), new AllCourseFragment(classFragment.classNumber));
        titles = Arrays.asList(classFragment.getString(R.string.my_course), classFragment.getString(R.string.all_course));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
