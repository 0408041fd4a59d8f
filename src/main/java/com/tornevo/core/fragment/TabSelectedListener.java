/*
 * Ties the tab choice to LiveClassesFragment. The tab's position serves both as the index for its
 * tab view and as the section requested from the live classes view model.
 */
package com.tornevo.core.fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * A live classes' section tab chosen: the tab is marked and its classes shown.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final LiveClassesFragment fragment;

    public TabSelectedListener(LiveClassesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab is marked first, then its section's classes are requested, with the fragment as
        // the receiver.
        fragment.setTabView(tab.getPosition());
        LiveClassesFragment.getLiveClassesViewModel(fragment).getLiveClassBySection(LiveClassesFragment.getLiveClassesFragment(fragment), tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
