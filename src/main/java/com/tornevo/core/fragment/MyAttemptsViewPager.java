/*
 * Gives My Attempts a single page. Its one title also sets the page count.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tornevo.core.R;

import java.util.Collections;
import java.util.List;

/**
 * The pages of My Attempts, one title a page: the user's test attempts.
 */
public class MyAttemptsViewPager extends FragmentStateAdapter {
    public final List<String> titles;

    public MyAttemptsViewPager(FragmentActivity activity) {
        super(activity);
        // A one-element list, so getItemCount always returns 1.
        titles = Collections.singletonList(activity.getString(R.string.test_attempts));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position gets a fresh attempts page, and none of them is kept here.
        return new MyTestAttemptsFragment();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
