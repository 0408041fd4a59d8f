/*
 * Serves pager pages by title: the position picks a title, and the title picks a fragment from
 * fragmentMap. Both public fields must be set before the pager asks for pages.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import u.e_2;

/**
 * The course tabs: a page a title, each the fragment kept under that title.
 */
public class CoursePagerAdapter extends FragmentPagerAdapter {
    public e_2<String, Fragment> fragmentMap;
    public List<String> titles;

    public CoursePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions whose fragment the manager does not
        // already hold.
        return fragmentMap.get(titles.get(position));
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
