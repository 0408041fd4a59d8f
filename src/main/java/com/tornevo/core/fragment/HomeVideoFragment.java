/*
 * Shows live classes from NavigationLiveClassViewModel in a RecyclerView and loads further pages
 * while scrolling. onViewCreated fetches from offset 0 only when the ViewModel's list is empty and
 * otherwise redraws the list it already holds. The ViewModel answers through loadingData and
 * setLiveVideos. The scroll listener reaches addData and isLastItem, and isLoading blocks a second
 * fetch until setLiveVideos clears it.
 */
package com.tornevo.core.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.LiveClassAdapter2;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;

import app.callback.LiveVideosView;

import java.util.Objects;

import java.util.List;

public class HomeVideoFragment extends CustomFragment implements LiveVideosView {

    private NavigationLiveClassViewModel liveClassesViewModel;
    private RecyclerView liveClassRecycler;
    private HomeVideoFragment liveClassesFragment;
    private int startIndex = 0;
    private ProgressDialog progressDialog;
    private boolean isLoading = false;
    private LiveClassAdapter2 liveClassAdapter;

    // Entry points used by the scroll listener class to reach the private helpers.
    public static void runAddData(HomeVideoFragment fragment) {
        fragment.addData();
    }

    public static boolean runIsLastItem(HomeVideoFragment fragment, RecyclerView view) {
        return fragment.isLastItem(view);
    }

    /**
     * Requests from the current list size as offset; with 10 held items the next fetch starts at
     * 10. The isLoading guard drops repeat triggers while a fetch is in flight.
     */
    private void addData() {
        if (!isLoading) {
            isLoading = true;
            this.liveClassesViewModel.fetchNavigationLiveClasses(this.liveClassesFragment, liveClassesViewModel.getLiveClassesList().size());
            this.liveClassAdapter.notifyDataSetChanged();
        }
    }

    private boolean isLastItem(RecyclerView recyclerView) {
        // Fires only at exactly count - 3; with 10 items it is true when the last visible position
        // is 7, so a fling past it may not trigger.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition();
            return lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 3;
        }
        return false;
    }

    @Override
    public void loadingData(boolean show) {
        reporting.ErrorReporter.log();
        if (show) {
            this.progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getActivity().getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.natigation_livecalsses_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.liveClassesFragment = this;
        this.liveClassRecycler = view.findViewById(R.id.livevideos_liveclass_rv);
        this.liveClassRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        this.liveClassesViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);

        if (!isLoading && liveClassesViewModel.getLiveClassesList().isEmpty()) {
            isLoading = true;
            this.liveClassesViewModel.fetchNavigationLiveClasses(this, 0);
        } else {
            setLiveVideos(liveClassesViewModel.getLiveClassesList());
        }

        this.liveClassRecycler.addOnScrollListener(new androidx.recyclerview.widget.w_2(this, 11));

    }

    @Override
    public void setLiveVideos(List<NavigationLiveClassDataModel> liveVideosDataList) {
        liveVideosDataList.size();
        reporting.ErrorReporter.log();
        // Cleared before the presence check, so paging resumes even when nothing is drawn.
        isLoading = false;

        if (getActivity() != null && this.liveClassesViewModel.isLiveClassPresent()) {
            // The adapter is rebuilt with the full list on every call, and startIndex keeps a
            // running total of delivered sizes.
            liveClassAdapter = new LiveClassAdapter2(liveVideosDataList, getActivity(), true);
            startIndex += liveVideosDataList.size();

            // State is saved from the current manager and restored into the new horizontal one, so
            // the scroll position carries over the swap from the vertical manager set in
            // onViewCreated.
            Parcelable scrollState = this.liveClassRecycler.getLayoutManager().onSaveInstanceState();
            this.liveClassRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            this.liveClassRecycler.setAdapter(liveClassAdapter);
            this.liveClassRecycler.getLayoutManager().onRestoreInstanceState(scrollState);
            liveClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLayoutForNoConnection() {

    }
}
