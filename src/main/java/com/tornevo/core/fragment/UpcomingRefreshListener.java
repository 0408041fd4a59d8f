/*
 * Acts both as the Retrofit callback for the upcoming-classes request and as the pull-to-refresh
 * listener, reaching the fragment's views and fields through its static accessors. A pull hands
 * off to reloadLayout. Every answer to a request ends in show, whether it is a success, an error
 * status or a network failure, and a missing body is treated like an empty list.
 */
package com.tornevo.core.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.YoutubeLiveAdapter;
import com.tornevo.core.model.YoutubeClassResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A topic's upcoming YouTube classes for YoutubeClassUpcomingFragment: the answer fills its list
 * (or shows that there are none), and a pull to refresh asks again.
 */
public class UpcomingRefreshListener implements Callback<YoutubeClassResponse>, SwipeRefreshLayout.OnRefreshListener {
    private final YoutubeClassUpcomingFragment fragment;

    public UpcomingRefreshListener(YoutubeClassUpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        YoutubeClassUpcomingFragment.reloadLayout(fragment);
    }

    @Override
    public void onResponse(@NonNull Call<YoutubeClassResponse> call, @NonNull Response<YoutubeClassResponse> response) {
        // An unsuccessful status or an empty body is passed on as null, so show takes the no-data
        // branch.
        List<?> list = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
        show(list);
    }

    @Override
    public void onFailure(@NonNull Call<YoutubeClassResponse> call, @NonNull Throwable t) {
        show(null);
    }

    private void show(List list) {
        // The answer can arrive after the fragment has left its activity. Stopping here keeps the
        // code from touching the fragment's views at that point.
        if (!fragment.isAdded()) return;
        // The spinner is stopped before the branch so that it stops on both the empty and the
        // filled outcome.
        YoutubeClassUpcomingFragment.accessEBookRefresh(fragment).setRefreshing(false);
        // Unlike the filled branch, this only sets the message text and leaves every visibility as
        // it was. The message therefore shows only if the no-data views are already visible.
        if (list == null || list.isEmpty()) {
            YoutubeClassUpcomingFragment.accessNoData(fragment).setText(YoutubeClassUpcomingFragment.accessResources(fragment).getString(R.string.youtube_no_videos));
            return;
        }
        YoutubeClassUpcomingFragment.setEBookList(fragment, list);
        // Every filled answer builds a fresh adapter from the activity and the new list instead of
        // updating the old one.
        YoutubeClassUpcomingFragment.setYoutubeLiveAdapter(fragment, new YoutubeLiveAdapter(
                YoutubeClassUpcomingFragment.accessActivity(fragment), 2, list));
        YoutubeClassUpcomingFragment.accessRcv(fragment).setAdapter(YoutubeClassUpcomingFragment.accessYoutubeLiveAdapter(fragment));
        // Both the no-data layout and its text are hidden before the list is shown, which undoes
        // an earlier empty answer.
        YoutubeClassUpcomingFragment.accessNoDataLayout(fragment).setVisibility(View.GONE);
        YoutubeClassUpcomingFragment.accessNoData(fragment).setVisibility(View.GONE);
        YoutubeClassUpcomingFragment.accessRcv(fragment).setVisibility(View.VISIBLE);
    }
}
