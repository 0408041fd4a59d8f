/*
 * Serves one screen per instance, chosen by kind, both as its pull-to-refresh listener and as the
 * Retrofit callback of its request. A refresh runs the screen's loader again. Answers and failures
 * go to a show method or to the upcoming-classes section, which turns the body into the list, the
 * empty layout or the no-connection layout. The kind must match the fragment's class, since each
 * branch casts to it.
 */
package com.tornevo.core.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.UpcomingAdapter;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.LiveUpcomingResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A pull to refresh, or a call's answer, for the screen named by kind. Kind 10 refreshes the free
 * courses or the combos; a pull on the free test series (kind 23) loads them again; kind 22 is the answer with a course's upcoming classes; kind 4 is the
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
        // Kind 15 is checked first and reloads the live classes through their view model.
        if (kind == 15) {
            LiveClassesFragment live = (LiveClassesFragment) fragment;
            LiveClassesFragment.getLiveClassesViewModel(live).fetchAllLiveVideos(LiveClassesFragment.getLiveClassesFragment(live));
            return;
        }
        // Kind 23 with any other fragment falls through to the free-course or combo branch.
        if (kind == 23 && fragment instanceof FreeTestSeriesFragment) {
            FreeTestSeriesFragment.refreshFreeTestSeries((FreeTestSeriesFragment) fragment);
            return;
        }
        // Any fragment not matched above must be a CourseFreePaidFragment or a ComboFragment, or
        // the cast throws.
        if (fragment instanceof CourseFreePaidFragment) {
            CourseFreePaidFragment.triggerFetchFreeCourses((CourseFreePaidFragment) fragment);
        } else {
            ComboFragment combos = (ComboFragment) fragment;
            ComboFragment.getComboViewModel(combos).fetchCombos(ComboFragment.getComboFragment(combos));
        }
    }

    @Override
    public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
        // Kinds 11, 1 and 18 use this callback for calls with other body types; the raw
        // Response<?> lets the body be cast to CaResponse or EPSpecialResponse.
        if (kind == 11) {
            showDaily((DailyFragment) fragment, (com.tornevo.core.model.CaResponse) ((Response<?>) response).body());
            return;
        }
        if (kind == 1) {
            showCurrentAffairsVideos((CurrentAffairsVideoFragment) fragment, (EPSpecialResponse) ((Response<?>) response).body());
            return;
        }
        if (kind == 18) {
            showSpecials((PreviousFragment) fragment, (EPSpecialResponse) ((Response<?>) response).body());
            return;
        }
        // In answers kind 23 means VideosFragment, while in refreshes it means
        // FreeTestSeriesFragment.
        if (kind == 23) {
            showVideos((VideosFragment) fragment, response.body());
            return;
        }
        if (kind == 4) {
            return;
        }
        // Every kind not handled above is taken as the upcoming-classes section.
        UpcomingSectionOnlineCourseFragment upcoming = (UpcomingSectionOnlineCourseFragment) fragment;
        upcoming.eBookRefresh.setRefreshing(false);
        LiveUpcomingResponse body = response.body();
        // The list shows only for a successful answer with a non-empty data list; an error, a null
        // body or no data shows the empty layout instead.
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
        if (kind == 11) {
            showDaily((DailyFragment) fragment, null);
            return;
        }
        if (kind == 1) {
            showCurrentAffairsVideos((CurrentAffairsVideoFragment) fragment, null);
            return;
        }
        if (kind == 18) {
            showSpecials((PreviousFragment) fragment, null);
            return;
        }
        if (kind == 23) {
            showVideos((VideosFragment) fragment, null);
            return;
        }
        if (kind == 4) {
            return;
        }
        // A failure hides both the list and the empty layout and shows the no-internet layout.
        UpcomingSectionOnlineCourseFragment upcoming = (UpcomingSectionOnlineCourseFragment) fragment;
        upcoming.eBookRefresh.setRefreshing(false);
        upcoming.rcv.setVisibility(View.GONE);
        upcoming.noDataLayout.setVisibility(View.GONE);
        upcoming.noInternet.setVisibility(View.VISIBLE);
    }

    /**
     * A page of exam specials (kind 18) added to the list; none at all shows the empty layout.
     */
    private static void showSpecials(PreviousFragment previous, EPSpecialResponse body) {
        // Each answer's specials are appended to the fragment's own list, which the adapter then
        // shares, so pages add up. For example, 10 shown plus an answer of 10 gives 20, and the
        // empty layout shows only when the total is zero.
        PreviousFragment.accessBinding(previous).progressBar.setVisibility(View.GONE);
        List<ExamSpecialModel> specials = PreviousFragment.accessSpecials(previous);
        if (body != null && body.getData() != null) {
            specials.addAll(body.getData());
        }
        PreviousFragment.accessAdapter(previous).specials = specials;
        PreviousFragment.accessAdapter(previous).notifyDataSetChanged();
        previous.showNoDataLayout(specials.isEmpty());
    }

    /**
     * A course's videos in its list, or its empty layout when there are none; without an answer
     * the no-connection layout.
     */
    private static void showVideos(VideosFragment videos, LiveUpcomingResponse body) {
        videos.eBookRefresh.setRefreshing(false);
        // There are three outcomes. A non-empty list shows the videos, and a body with no videos
        // shows the empty layout. No body at all, as on a failure or an unsuccessful answer, shows
        // the no-internet layout.
        boolean any = body != null && body.getData() != null && !body.getData().isEmpty();
        if (any) {
            videos.videoAdapter = new com.tornevo.core.adapter.VideoAdapter(body.getData(), videos.getArguments().getString("isPurchased"));
            videos.rcv.setAdapter(videos.videoAdapter);
        }
        videos.rcv.setVisibility(any ? View.VISIBLE : View.GONE);
        videos.noDataLayout.setVisibility(body != null && !any ? View.VISIBLE : View.GONE);
        videos.noInternet.setVisibility(body == null ? View.VISIBLE : View.GONE);
    }

    /**
     * The day's current affairs (kind 11) in the daily list, each row opening its link; none, or
     * no answer, shows the no-data text.
     */
    private static void showDaily(DailyFragment daily, com.tornevo.core.model.CaResponse body) {
        View view = daily.getView();
        // The answer may arrive after the view is destroyed, in which case nothing is updated.
        if (view == null) {
            return;
        }
        androidx.recyclerview.widget.RecyclerView rcv = view.findViewById(2131362408);
        android.widget.TextView noData = view.findViewById(2131362404);
        ((SwipeRefreshLayout) view.findViewById(2131362406)).setRefreshing(false);
        boolean any = body != null && body.getData() != null && !body.getData().isEmpty();
        if (any) {
            rcv.setAdapter(new com.tornevo.core.adapter.CurrentAffairsAdapter(body.getData(), daily));
        } else {
            // The no-data message is set only when it is about to show.
            noData.setText(daily.getResources().getString(2132018173));
        }
        rcv.setVisibility(any ? View.VISIBLE : View.GONE);
        noData.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    /**
     * A page of current-affairs videos (kind 1) added to the list; none at all shows the empty
     * layout.
     */
    private static void showCurrentAffairsVideos(CurrentAffairsVideoFragment videos, EPSpecialResponse body) {
        View view = videos.getView();
        if (view == null) {
            return;
        }
        view.findViewById(2131363721).setVisibility(View.GONE);
        androidx.recyclerview.widget.RecyclerView rcv = view.findViewById(2131363937);
        com.tornevo.core.adapter.SpecialsAdapter adapter = (com.tornevo.core.adapter.SpecialsAdapter) rcv.getAdapter();
        // The static filteredList is replaced by this page alone, while the adapter keeps every
        // page; a missing body counts as an empty page.
        CurrentAffairsVideoFragment.filteredList = body != null && body.getData() != null ? body.getData() : new java.util.ArrayList<>();
        // Removes one null entry, if there is one, before the page is appended.
        adapter.specials.remove(null);
        adapter.specials.addAll(CurrentAffairsVideoFragment.filteredList);
        adapter.isLoading = false;
        adapter.notifyDataSetChanged();
        // The empty layout depends on everything loaded so far, not on this page alone.
        videos.showNoDataLayout(adapter.specials.isEmpty());
    }
}
