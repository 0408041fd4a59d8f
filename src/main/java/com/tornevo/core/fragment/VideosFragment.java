/*
 * Loads a course's video list into a pull-to-refresh RecyclerView and keeps a view model for the
 * chosen recorded video. onAttach stores the context and onDetach clears it, and onViewCreated
 * uses it in between to build a Dialog. onCreateView reads "courseid" and "isPurchased" from the
 * arguments. onViewCreated creates the view model, binds the views, runs a first load and then
 * attaches the refresh listener. loadLayout checks the login, then either queues the video request
 * or shows the no-internet state.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.tornevo.core.R;
import com.tornevo.core.adapter.VideoAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public class VideosFragment extends CustomFragment {

    private static final String TAG = "VideosFragment";
    private Context context;
    private Activity activity;
    private Dialog dialog;
    LinearLayout noInternet;
    RelativeLayout noDataLayout;
    SwipeRefreshLayout eBookRefresh;
    RecyclerView rcv;
    private VideosFragment videosFragment;
    private List<AllRecordModel> eBookList;
    VideoAdapter videoAdapter;
    private String courseid;
    private String isPurchased;
    private VideoRecordViewModel videoRecordViewModel;

    public VideosFragment() {    }

    /**
     * Forwards to the view model, which exists only once onViewCreated has run, so an earlier call
     * throws NullPointerException.
     */
    public void setSelectedRecordVideo(AllRecordModel quiz) {
        videoRecordViewModel.setSelectedRecordVideo(quiz);
    }

    /**
     * Package-private so that other classes in this package can rerun the private loadLayout.
     */
    void invokeLoadLayout() {
        loadLayout();
    }

    private void loadLayout() {
        // The login check runs before every load, whether or not the device is online.
        LoginManager.checkLogin();

        if (AppUtils.isInternetConnected(getContext())) {
            eBookRefresh.setRefreshing(true);
            rcv.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("start", "-1");
            params.put("courseid",courseid);
            // The request carries "start" as "-1" and the course id. The reply is handled
            // asynchronously by a CourseRefreshListener that holds this fragment, while the
            // spinner stays on.
            ApiClient.getInstance(getContext()).getApi().getVideoList(params).enqueue(new CourseRefreshListener(this, 23));
        } else {
            eBookRefresh.setRefreshing(false);
            noDataLayout.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept only between attach and detach, which covers the onViewCreated call
        // that needs it.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // getArguments returns null without a bundle, so the fragment must be created with
        // "courseid" and "isPurchased" arguments.
        courseid = bundle.getString("courseid");
        isPurchased = bundle.getString("isPurchased");
        return inflater.inflate(R.layout.videos_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        videosFragment = this;
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes while the fragment lives.
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        rcv = view.findViewById(R.id.video_rcv);
        rcv.setHasFixedSize(true);
        // The dialog is built from the context stored in onAttach, which is non-null here because
        // the fragment is attached.
        dialog = new Dialog(this.context);
        noInternet = view.findViewById(R.id.no_internet);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        eBookRefresh = view.findViewById(R.id.ebook_refresh);
        loadLayout();
        // The listener is attached after the first load, so that load comes from loadLayout and
        // not from a swipe.
        eBookRefresh.setOnRefreshListener(new RefreshListener(this, 1));
    }
}
