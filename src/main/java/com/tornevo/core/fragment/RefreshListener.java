package com.tornevo.core.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull to refresh on the screen named by kind. Kind 1 reloads a course's videos.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CustomFragment fragment;
    public final int kind;

    public RefreshListener(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        ((VideosFragment) fragment).invokeLoadLayout();
    }
}
