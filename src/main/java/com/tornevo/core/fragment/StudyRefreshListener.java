/*
 * Acts both as the Retrofit callback for the recorded-classes request and as the pull-to-refresh
 * listener, reaching the fragment's views and fields through its static accessors. A pull hands
 * off to reloadLayout. Every answer to a request ends in show, whether it is a success, an error
 * status or a network failure, and a missing body is treated like an empty list.
 */
package com.tornevo.core.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.FreeCourseStudyAdapter;
import com.tornevo.core.model.YoutubeClassStudyResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A topic's recorded YouTube classes for YoutubeClassStudyFragment2: the answer fills its grid (or
 * shows that there are none), and a pull to refresh asks again.
 */
public class StudyRefreshListener implements Callback<YoutubeClassStudyResponse>, SwipeRefreshLayout.OnRefreshListener {
    private final YoutubeClassStudyFragment2 fragment;

    public StudyRefreshListener(YoutubeClassStudyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        YoutubeClassStudyFragment2.reloadLayout(fragment);
    }

    @Override
    public void onResponse(@NonNull Call<YoutubeClassStudyResponse> call, @NonNull Response<YoutubeClassStudyResponse> response) {
        // An unsuccessful status or an empty body is passed on as null, so show takes the no-data
        // branch.
        List<?> list = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
        show(list);
    }

    @Override
    public void onFailure(@NonNull Call<YoutubeClassStudyResponse> call, @NonNull Throwable t) {
        show(null);
    }

    private void show(List list) {
        // The answer can arrive after the fragment has left its activity. Stopping here keeps the
        // code from touching the fragment's views at that point.
        if (!fragment.isAdded()) return;
        // The spinner is stopped before the branch so that it stops on both the empty and the
        // filled outcome.
        YoutubeClassStudyFragment2.accessEBookRefresh(fragment).setRefreshing(false);
        // The grid's own visibility is not changed here, so a grid shown by an earlier answer
        // stays visible under the message.
        if (list == null || list.isEmpty()) {
            YoutubeClassStudyFragment2.accessNoData(fragment).setText(R.string.youtube_no_videos);
            YoutubeClassStudyFragment2.accessNoData(fragment).setVisibility(View.VISIBLE);
            return;
        }
        YoutubeClassStudyFragment2.setEBookList(fragment, list);
        // Every filled answer builds a new adapter instead of updating the old one, using the
        // activity and the exam id the fragment keeps.
        YoutubeClassStudyFragment2.setFreeCourseStudyAdapter(fragment, new FreeCourseStudyAdapter(
                YoutubeClassStudyFragment2.accessActivity(fragment), list, YoutubeClassStudyFragment2.accessExamid(fragment)));
        YoutubeClassStudyFragment2.accessRcv(fragment).setAdapter(YoutubeClassStudyFragment2.accessFreeCourseStudyAdapter(fragment));
        YoutubeClassStudyFragment2.accessNoData(fragment).setVisibility(View.GONE);
        YoutubeClassStudyFragment2.accessRcv(fragment).setVisibility(View.VISIBLE);
    }
}
