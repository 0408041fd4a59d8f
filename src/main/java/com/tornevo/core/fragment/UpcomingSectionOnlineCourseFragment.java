/*
 * Shows a course's upcoming live classes in a pull-to-refresh list. onCreateView reads the
 * "courseid" argument and inflates the layout. onViewCreated binds the views, runs a first load,
 * and only then wires the swipe listener. loadLayout checks connectivity: when online it shows the
 * spinner and queues a request for the course's upcoming classes, whose reply goes to a
 * CourseRefreshListener; when offline it stops the spinner and shows the no-internet view. The
 * views must be bound before loadLayout runs, because it uses them directly.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.tornevo.core.R;
import com.tornevo.core.adapter.UpcomingAdapter;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public class UpcomingSectionOnlineCourseFragment extends CustomFragment {
    private Activity activity;
    List<LiveVideoModel> eBookList;
    SwipeRefreshLayout eBookRefresh;
    RelativeLayout noDataLayout;
    LinearLayout noInternet;
    private String courseid;
    RecyclerView rcv;
    UpcomingAdapter youtubeLiveAdapter;


    public UpcomingSectionOnlineCourseFragment() { }

    /**
     * Package-private so that other classes in this package can rerun the private loadLayout.
     */
    void invokeLoadLayout() {
        loadLayout();
    }

    private void loadLayout() {
        if (AppUtils.isInternetConnected(getContext())) {
            eBookRefresh.setRefreshing(true);
            rcv.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            // The request sends "start" as "-1" plus the course id taken in onCreateView; that id
            // is null if the argument bundle lacks "courseid".
            params.put("start", "-1");
            params.put("courseid",courseid);
            // enqueue sends the call asynchronously, so the spinner set above stays on until the
            // listener reacts to the reply.
            ApiClient.getInstance(getContext()).getApi().getLiveUpcomingCourseClasses(params).enqueue(new CourseRefreshListener(this, 22));
        } else {
            eBookRefresh.setRefreshing(false);
            noDataLayout.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments returns null when no bundle was set, so this fragment must be created with
        // arguments holding "courseid".
        Bundle bundle = this.getArguments();
        courseid = bundle.getString("courseid");
        return inflater.inflate(R.layout.fragment_course_upcoming_section_online_course, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        noDataLayout = view.findViewById(R.id.no_data_layout);
        rcv = view.findViewById(R.id.video_rcv);
        rcv.setHasFixedSize(true);
        noInternet = view.findViewById(R.id.no_internet);
        // This rebinds noDataLayout to upcoming_no_data, replacing the view found above, so this
        // later view is the one loadLayout shows and hides.
        noDataLayout = view.findViewById(R.id.upcoming_no_data);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        eBookRefresh = view.findViewById(R.id.ebook_refresh);
        // The first load runs only after every view it touches has been found.
        loadLayout();
        eBookRefresh.setOnRefreshListener(new FragmentRefreshListener(this, 29));
    }
}
