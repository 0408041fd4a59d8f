package com.tornevo.core.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.UpcomingAdapter;
import com.tornevo.core.model.LiveUpcomingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A pull to refresh, or a call's answer, for the screen named by kind. Kind 10 refreshes the free
 * courses or the combos; kind 22 is the answer with a course's upcoming classes; kind 4 is the
 * answer of the horizontal courses home's YouTube search, which no section shows.
 */
public final class CourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Callback<LiveUpcomingResponse> {
    public final CustomFragment fragment;
    public final int kind;

    public CourseRefreshListener(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (fragment instanceof CourseFreePaidFragment) {
            CourseFreePaidFragment.triggerFetchFreeCourses((CourseFreePaidFragment) fragment);
        } else {
            ComboFragment combos = (ComboFragment) fragment;
            ComboFragment.getComboViewModel(combos).fetchCombos(ComboFragment.getComboFragment(combos));
        }
    }

    @Override
    public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
        if (kind == 4) {
            return;
        }
        UpcomingSectionOnlineCourseFragment upcoming = (UpcomingSectionOnlineCourseFragment) fragment;
        upcoming.eBookRefresh.setRefreshing(false);
        LiveUpcomingResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getData() != null && !body.getData().isEmpty()) {
            upcoming.eBookList = body.getData();
            upcoming.youtubeLiveAdapter = new UpcomingAdapter(upcoming.eBookList);
            upcoming.rcv.setAdapter(upcoming.youtubeLiveAdapter);
            upcoming.rcv.setVisibility(View.VISIBLE);
            upcoming.noDataLayout.setVisibility(View.GONE);
        } else {
            upcoming.rcv.setVisibility(View.GONE);
            upcoming.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
        if (kind == 4) {
            return;
        }
        UpcomingSectionOnlineCourseFragment upcoming = (UpcomingSectionOnlineCourseFragment) fragment;
        upcoming.eBookRefresh.setRefreshing(false);
        upcoming.rcv.setVisibility(View.GONE);
        upcoming.noDataLayout.setVisibility(View.GONE);
        upcoming.noInternet.setVisibility(View.VISIBLE);
    }
}
