/*
 * Shows the test series title string as its whole page, through TitlePageFragment.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;

public class TestSeriesFragment extends TitlePageFragment {
    @Override
    protected int title() {
        return R.string.test_series;
    }
}
