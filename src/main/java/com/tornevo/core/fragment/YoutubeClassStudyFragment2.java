/*
 * Shows the study items for one exam in a three-column grid, calling the API client directly
 * rather than through a view model. onCreateView reads "examid" and inflates the layout.
 * onViewCreated finds the views by id, runs loadLayout once, then registers a StudyRefreshListener
 * for swipes. loadLayout checks connectivity. When online it enqueues getYoutubeClassStudy with a
 * StudyRefreshListener as the callback; when offline it shows the no-internet text instead. The
 * static accessors and setters give outside code access to the private fields, and reloadLayout
 * re-runs loadLayout.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.tornevo.core.adapter.FreeCourseStudyAdapter;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public class YoutubeClassStudyFragment2 extends CustomFragment {

    private Activity activity;

    private String examid;

    /**
     * Never filled inside this class; it is written through setEBookList and read through
     * accessEBookList.
     */
    private List<YoutubeClassStudyModel> eBookList;

    private SwipeRefreshLayout eBookRefresh;

    private FreeCourseStudyAdapter freeCourseStudyAdapter;

    private TextView noData;

    private TextView noInternet;

    private RecyclerView rcv;

    private TextView title;

    // Static accessors to this fragment's state
    public static Activity accessActivity(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.activity;
    }

    public static List accessEBookList(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.eBookList;
    }

    public static SwipeRefreshLayout accessEBookRefresh(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.eBookRefresh;
    }

    public static String accessExamid(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.examid;
    }

    public static FreeCourseStudyAdapter accessFreeCourseStudyAdapter(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.freeCourseStudyAdapter;
    }

    public static TextView accessNoData(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.noData;
    }

    public static TextView accessNoInternet(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.noInternet;
    }

    public static RecyclerView accessRcv(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.rcv;
    }

    public static TextView accessTitle(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        return youtubeClassStudyFragment2.title;
    }

    /**
     * Together with setFreeCourseStudyAdapter, these are the only ways outside code can replace
     * this fragment's list or adapter.
     */
    public static void setEBookList(YoutubeClassStudyFragment2 youtubeClassStudyFragment2, List eBookList) {
        youtubeClassStudyFragment2.eBookList = eBookList;
    }

    public static void setFreeCourseStudyAdapter(YoutubeClassStudyFragment2 youtubeClassStudyFragment2, FreeCourseStudyAdapter freeCourseStudyAdapter) {
        youtubeClassStudyFragment2.freeCourseStudyAdapter = freeCourseStudyAdapter;
    }

    /**
     * Re-runs the connectivity check and the request; the views must already be bound by
     * onViewCreated.
     */
    public static void reloadLayout(YoutubeClassStudyFragment2 youtubeClassStudyFragment2) {
        youtubeClassStudyFragment2.loadLayout();
    }

    /**
     * Branches on AppUtils.isInternetConnected(getContext()). When it is true, the spinner starts and the list and title
     * are hidden while the request runs. Otherwise, the noInternet text is shown.
     */
    private void loadLayout() {
        if (AppUtils.isInternetConnected(getContext())) {
            eBookRefresh.setRefreshing(true);
            // During the request noData shows a message from resources rather than staying empty.
            noData.setText(getActivity().getResources().getString(2132018357));
            rcv.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            // The request body has a single key, "examid", set to the value read in onCreateView.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("examid", examid);
            // The response goes to a StudyRefreshListener; loadLayout itself never makes the list
            // visible again.
            ApiClient.getInstance(getContext()).getApi().getYoutubeClassStudy(hashMap).enqueue(new StudyRefreshListener(this));
            // The return keeps the offline branch below from running after the request is
            // enqueued.
            return;
        }
        // The spinner is stopped here in case a swipe had started it.
        eBookRefresh.setRefreshing(false);
        noInternet.setText(getActivity().getResources().getString(2132018182));
        noData.setVisibility(View.GONE);
        noInternet.setVisibility(View.VISIBLE);
        rcv.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // examid is read here, before onViewCreated calls loadLayout, which needs it.
        this.examid = getArguments().getString("examid");
        return inflater.inflate(2131559337, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // If an id is absent, findViewById returns null and the first call on it fails, as
        // setHasFixedSize does next.
        this.rcv = (RecyclerView) view.findViewById(2131362531);
        this.rcv.setHasFixedSize(true);
        this.noInternet = (TextView) view.findViewById(2131362537);
        this.title = (TextView) view.findViewById(R.id.zone_title);
        this.noData = (TextView) view.findViewById(2131362536);
        this.rcv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.eBookRefresh = (SwipeRefreshLayout) view.findViewById(2131362538);
        // The first load runs before the swipe listener exists; later reloads come through the
        // listener or reloadLayout.
        loadLayout();
        // The same listener class serves as both the swipe listener and the response callback in
        // loadLayout.
        this.eBookRefresh.setOnRefreshListener(new StudyRefreshListener(this));
    }
}
