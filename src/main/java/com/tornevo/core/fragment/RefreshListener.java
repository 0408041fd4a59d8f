package com.tornevo.core.fragment;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A screen's scroll or pull-to-refresh listener; the number says which screen it serves
 * (0: the video course home, which plays or pauses its video as it scrolls; 1: a course's videos,
 * 2: a topic's live YouTube classes, 3: its recorded ones, 8: the class notes, 28: the live test series, each loaded again on a pull).
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    private final Object target;
    private final int type;

    public RefreshListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (type == 0) {
            VideoCourseHomeFragment.onScrollChanged((VideoCourseHomeFragment) target, v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    @Override
    public void onRefresh() {
        switch (type) {
            case 1:
                ((VideosFragment) target).invokeLoadLayout();
                break;
            case 2:
                YoutubeClassLiveFragment.refreshFragment((YoutubeClassLiveFragment) target);
                break;
            case 3:
                YoutubeClassStudyFragment.refreshFragment((YoutubeClassStudyFragment) target);
                break;
            case 8:
                ClassNotesFragment.refreshFragment((ClassNotesFragment) target);
                break;
            case 28:
                LiveTestSeriesFragment.refreshLiveTestSeries((LiveTestSeriesFragment) target);
                break;
            default:
                break;
        }
    }
}
