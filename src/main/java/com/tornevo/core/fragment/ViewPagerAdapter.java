/*
 * Feeds a ViewPager2 from a fixed list of fragments: the page count is the list size, and page n
 * is element n.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of a ViewPager2, one screen each, in the order given.
 */
public final class ViewPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the list's own instance rather than a new one, so position must lie between 0
        // and size minus one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
