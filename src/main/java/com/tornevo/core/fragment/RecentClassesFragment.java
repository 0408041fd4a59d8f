/*
 * Shows the recent classes title string as its whole page, through TitlePageFragment.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;

public class RecentClassesFragment extends TitlePageFragment {
    @Override
    protected int title() {
        return R.string.zone_recent_classes;
    }
}
