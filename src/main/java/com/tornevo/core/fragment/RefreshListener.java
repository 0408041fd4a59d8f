package com.tornevo.core.fragment;

import androidx.core.widget.NestedScrollView;

/**
 * A screen's scroll listener; which screen is told by its case: 0, the video course home, which
 * plays or pauses its video as it scrolls.
 */
public class RefreshListener implements NestedScrollView.OnScrollChangeListener {
    private final Object owner;
    private final int which;

    public RefreshListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (which == 0) {
            VideoCourseHomeFragment.onScrollChanged((VideoCourseHomeFragment) owner, v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
