/*
 * Builds tab pages from two public fields. titles sets the tabs' order and names, and factories
 * maps each title to a callback whose result is that tab's Fragment. The caller fills both, with a
 * factory for every title, and then calls notifyTabsChanged().
 */
package com.tornevo.core.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import function.ClickAction;

/**
 * A tab a title; each title's factory creates its page.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    public Map<String, ClickAction> factories = new LinkedHashMap<>();
    public List<String> titles = new ArrayList<>();

    public TabFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Shows the tabs again after the titles changed.
     */
    public void notifyTabsChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Looks up the factory by the title at this position and casts what it returns to
        // Fragment.
        return (Fragment) factories.get(titles.get(position)).invoke();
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
