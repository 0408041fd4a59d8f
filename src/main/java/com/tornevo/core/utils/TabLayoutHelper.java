package com.tornevo.core.utils;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab layouts that the configuration styles.
 */
public final class TabLayoutHelper {
    private TabLayoutHelper() {
    }

    /**
     * "scrollable" lets the tabs scroll; any other type fits them to the width.
     */
    public static void setupCustomTabLayout(TabLayout tabLayout, String type) {
        tabLayout.setTabMode("scrollable".equals(type) ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }
}
