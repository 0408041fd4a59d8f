/*
 * Shows the timetable title string as its whole page, through TitlePageFragment.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;

public class TimeTableVideoFragment extends TitlePageFragment {
    @Override
    protected int title() {
        return R.string.zone_timetable;
    }
}
