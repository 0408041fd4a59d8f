package com.tornevo.core.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull to refresh that loads a screen's list again; the number says which screen it serves
 * (1: a course's videos, 2: a topic's live YouTube classes, 3: its recorded ones).
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object target;
    private final int type;

    public RefreshListener(Object target, int type) {
        this.target = target;
        this.type = type;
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
            default:
                break;
        }
    }
}
