package com.tornevo.core.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull to refresh, for the screen named by kind: kind 3 loads the user's test series again,
 * kind 29 a course's upcoming classes, kind 5 the blogs.
 */
public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener, com.tornevo.core.adapter.TelegramClickListener {
    public final CustomFragment fragment;
    public final int kind;

    public FragmentRefreshListener(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (kind == 4) {
            NavigationLiveClassFragment.refreshLiveClasses((NavigationLiveClassFragment) fragment);
        } else if (kind == 13) {
            PreviousFragment.accessLoadMore((PreviousFragment) fragment);
        } else if (kind == 5) {
            NewBlogFragment.refreshBlogs((NewBlogFragment) fragment);
        } else if (kind == 3) {
            MyTestSeriesFragment.refreshTestSeries((MyTestSeriesFragment) fragment);
        } else {
            ((UpcomingSectionOnlineCourseFragment) fragment).invokeLoadLayout();
        }
    }

    /**
     * A tap on a link of TelegramTestTitleFragment (kind 24).
     */
    @Override
    public void onClick(com.tornevo.core.model.TelegramModel telegramModel) {
        TelegramTestTitleFragment.dispatchClick((TelegramTestTitleFragment) fragment, telegramModel);
    }
}
