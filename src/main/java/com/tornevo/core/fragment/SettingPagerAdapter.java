/*
 * Serves the settings pages from a list that callers assign to the public fragments field.
 * Position n in the pager is element n of that list.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The settings tabs' pages, one a fragment, in the order of the list.
 */
public class SettingPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor does not set this field. It must be assigned before the pager asks for a
     * count or an item, or both methods throw a NullPointerException.
     */
    public List<Fragment> fragments;

    public SettingPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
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
}
