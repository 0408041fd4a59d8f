/*
 * Shows the upcoming classes for one exam in a vertical list, calling the API client directly. The
 * context is held from onAttach to onDetach, and resources are taken from it in onViewCreated;
 * loadLayout needs both. onCreateView reads "examid". onViewCreated binds the views by id, runs
 * loadLayout, then registers an UpcomingRefreshListener for swipes. When online, loadLayout shows
 * the spinner and the empty-state panel and enqueues getYoutubeClassesByExamAndType with an
 * UpcomingRefreshListener callback; when offline it shows the no-internet text. Static accessors
 * and setters expose the private fields, and reloadLayout re-runs loadLayout.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.tornevo.core.adapter.YoutubeLiveAdapter;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public class YoutubeClassUpcomingFragment extends CustomFragment {

    private Activity activity;

    /**
     * Set in onAttach and nulled in onDetach; loadLayout and onViewCreated read it, so they must
     * run while the fragment is attached.
     */
    private Context context;

    /**
     * Not filled inside this class; outside code writes it through setEBookList and reads it
     * through accessEBookList.
     */
    private List<FreeClassModel> eBookList;

    private SwipeRefreshLayout eBookRefresh;

    private String examId;

    private TextView noData;

    /**
     * Shown with the loading text while a request runs, and hidden in the offline state.
     */
    private RelativeLayout noDataLayout;

    private TextView noInternet;

    private RecyclerView rcv;

    /**
     * Taken from context in onViewCreated before loadLayout reads strings from it.
     */
    private Resources resources;

    private YoutubeLiveAdapter youtubeLiveAdapter;

    // Static accessors to this fragment's state
    public static Activity accessActivity(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.activity;
    }

    public static List accessEBookList(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.eBookList;
    }

    public static SwipeRefreshLayout accessEBookRefresh(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.eBookRefresh;
    }

    public static TextView accessNoData(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.noData;
    }

    public static RelativeLayout accessNoDataLayout(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.noDataLayout;
    }

    public static TextView accessNoInternet(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.noInternet;
    }

    public static RecyclerView accessRcv(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.rcv;
    }

    public static Resources accessResources(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.resources;
    }

    public static YoutubeLiveAdapter accessYoutubeLiveAdapter(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        return youtubeClassUpcomingFragment.youtubeLiveAdapter;
    }

    public static void setEBookList(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment, List eBookList) {
        youtubeClassUpcomingFragment.eBookList = eBookList;
    }

    public static void setYoutubeLiveAdapter(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment, YoutubeLiveAdapter youtubeLiveAdapter) {
        youtubeClassUpcomingFragment.youtubeLiveAdapter = youtubeLiveAdapter;
    }

    /**
     * Re-runs the connectivity check and the request; the views, context and resources must
     * already be set.
     */
    public static void reloadLayout(YoutubeClassUpcomingFragment youtubeClassUpcomingFragment) {
        youtubeClassUpcomingFragment.loadLayout();
    }

    private void loadLayout() {
        this.context.getSharedPreferences("login-check", 0).edit();
        if (AppUtils.isInternetConnected(this.context)) {
            // Online path: the spinner starts and the list is hidden while the empty-state panel
            // shows a loading message.
            this.eBookRefresh.setRefreshing(true);
            this.noData.setText(this.resources.getString(2132018357));
            this.rcv.setVisibility(View.GONE);
            this.noInternet.setVisibility(View.GONE);
            this.noData.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> hashMap = new HashMap<>();
            // The map carries three keys. The start and type values are fixed here, and only
            // examid varies per fragment.
            hashMap.put("start", "-1");
            hashMap.put("type", "2");
            hashMap.put("examid", this.examId);
            // The response is handled by UpcomingRefreshListener; nothing here makes the list
            // visible again.
            ApiClient.getInstance(getContext()).getApi().getYoutubeClassesByExamAndType(hashMap).enqueue(new UpcomingRefreshListener(this));
            // The return keeps the offline branch from running after the request is enqueued.
            return;
        }
        // Offline path: the spinner stops in case a swipe started it, and only the no-internet
        // text stays visible.
        this.eBookRefresh.setRefreshing(false);
        this.noInternet.setText(this.resources.getString(2132018182));
        this.noData.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
        this.noInternet.setVisibility(View.VISIBLE);
        this.rcv.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // examId is read before onViewCreated calls loadLayout, which sends it.
        this.examId = getArguments().getString("examid");
        return inflater.inflate(2131559427, container, false);
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no context after detach; a reload after this point would
        // have no context to use.
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // The fragment lifecycle runs onAttach before onViewCreated, so context is set when this
        // line runs.
        this.resources = this.context.getResources();
        this.noDataLayout = (RelativeLayout) view.findViewById(R.id.empty_state);
        this.rcv = (RecyclerView) view.findViewById(2131362531);
        // If an id is absent, findViewById returns null and the next call on that view fails.
        this.rcv.setHasFixedSize(true);
        this.noInternet = (TextView) view.findViewById(2131362537);
        this.noData = (TextView) view.findViewById(2131362536);
        this.rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.eBookRefresh = (SwipeRefreshLayout) view.findViewById(2131362538);
        // The first load runs before the swipe listener is registered; the same listener class
        // also receives request results.
        loadLayout();
        this.eBookRefresh.setOnRefreshListener(new UpcomingRefreshListener(this));
    }
}
