/*
 * Holds exactly three tab title views and repaints all of them each time a tab is selected, so the
 * colours follow the pager's selection.
 */
package com.tornevo.core.fragment;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Colours the settings tabs' titles: the selected one dark, the others grey.
 */
public class SettingTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final TextView[] titles;

    public SettingTabSelectedListener(TextView first, TextView second, TextView third) {
        titles = new TextView[]{first, second, third};
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every title is painted on each selection, which is why unselect needs no work. Selecting
        // tab 1 paints titles[1] dark and titles[0] and titles[2] grey; a position past 2 leaves
        // all three grey.
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(Color.parseColor(i == tab.getPosition() ? "#131b37" : "#818183"));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
