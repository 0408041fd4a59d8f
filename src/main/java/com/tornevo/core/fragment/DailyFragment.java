/*
 * Loads daily current-affairs entries after a basic connectivity check and opens a chosen entry in
 * a PDF viewer or a web view. onViewCreated caches the activity and its resources, sets up the
 * list and runs loadLayout, which pull-to-refresh repeats. Online, loadLayout requests the list
 * with the argument "-1", and the reply is handed to a CourseRefreshListener built with this
 * fragment. onViewClick picks the viewer from the link's suffix.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.adapter.CurrentAffairsAdapter;
import com.tornevo.core.adapter.CurrentAffairsClickListener;
import com.tornevo.core.model.CaModel;

import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class DailyFragment extends CustomFragment implements CurrentAffairsClickListener {

    /**
     * activity and resources are cached in onViewCreated; isInternet, loadLayout and noData use
     * them, so those methods depend on it having run.
     */
    private Activity activity;
    private DailyFragment dailyFragment;
    private Resources resources;
    private RecyclerView rcv;
    private SwipeRefreshLayout eBookRefresh;
    private CurrentAffairsAdapter mAdapter;
    private TextView noInternet, noData;
    /**
     * Replaced with a new empty list on each online load.
     */
    private List<CaModel> eBookList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558897, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        dailyFragment = this;
        // Resources are taken from the hosting activity, not from the view's context.
        resources = activity.getResources();

        rcv = view.findViewById(2131362408);
        rcv.setHasFixedSize(true);
        noInternet = view.findViewById(2131362405);
        noData = view.findViewById(2131362404);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        eBookRefresh = view.findViewById(2131362406);
        loadLayout();
        // Refresh runs the same path as the first load, network check included.
        eBookRefresh.setOnRefreshListener(this::loadLayout);
    }

    /**
     * Counts any non-null active network as online, without checking whether it is actually
     * connected.
     */
    private Boolean isInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    /**
     * Offline, it stops the spinner and shows the no-internet text. Online, it shows the spinner
     * and loading text with the list hidden, then enqueues the request.
     */
    private void loadLayout() {
        if (!isInternet()) {
            eBookRefresh.setRefreshing(false);
            noInternet.setText(resources.getString(2132018182));
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        } else {
            eBookRefresh.setRefreshing(true);
            noData.setText(resources.getString(2132018357));
            rcv.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            eBookList = new ArrayList<>();
            ApiClient.getInstance(getContext()).getApi().getCurrentAffairsDaily("-1").enqueue((retrofit2.Callback) new CourseRefreshListener(this, 11));
        }
    }

    /**
     * Shows the no-data message with the list hidden; unlike loadLayout's offline branch, it
     * leaves the refresh spinner as it is.
     */
    private void noData() {
        noData.setText(resources.getString(2132018173));
        noData.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        rcv.setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(CaModel caModel) {
        Intent intent;
        // The suffix check is case-sensitive: "a.pdf" opens the PDF viewer, while "a.PDF" or a
        // link with a query after ".pdf" goes to the web view.
        if (caModel.getPdfLink().endsWith(".pdf")) {
            intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            // The PDF viewer receives the link and title plus a save_flag of "1".
            intent.putExtra("save_flag", "1");
        } else {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            // The web view receives only the link and goBack set to true.
            intent.putExtra("goBack", true);
        }
        startActivity(intent);
    }
}
