/*
 * Shows the study items for one exam in a three-column grid, using a ListEmptyStateBinding for its
 * views. onViewCreated stores the activity, reads "examid", sets up the grid and the
 * fragment-scoped view model, registers the swipe listener and starts the first fetch. fetchData
 * shows a wait dialog and asks the view model for study data, with this fragment as the
 * HomeDataView callback. The reply arrives through setStudyData or noData. Both dismiss the
 * dialog, stop the spinner, and switch between the grid and the title text.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ListEmptyStateBinding;
import app.callback.HomeDataView;

import com.tornevo.core.adapter.FreeCourseStudyAdapter;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.List;

public class YoutubeClassStudyFragment extends CustomFragment implements HomeDataView {

    /**
     * Captured in onViewCreated; noData reads resources through it and setStudyData passes it to
     * the adapter.
     */
    private Activity activity;

    private String examID;

    private FreeCourseStudyAdapter freeCourseStudyAdapter;

    private ListEmptyStateBinding binding;

    private FreeCoursesViewModel viewModel;

    /**
     * Re-fetches from outside the instance; viewModel is created in onViewCreated, so this must
     * run after it.
     */
    public static void refreshFragment(YoutubeClassStudyFragment youtubeClassStudyFragment) {
        youtubeClassStudyFragment.fetchData();
    }

    private void fetchData() {
        showPleaseWaitDialog();
        // The reply comes back through setStudyData or noData on this fragment.
        viewModel.getYoutubeClassStudy(this.examID, this);
    }

    @Override
    public void noData() {
        dismissPleaseWaitDialog();
        binding.refreshLayout.setRefreshing(false);
        // titleView carries the empty message, and messageView stays hidden in both states.
        binding.titleView.setText(this.activity.getResources().getString(2132018173));
        binding.titleView.setVisibility(View.VISIBLE);
        binding.messageView.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the binding's rootView is what the fragment shows.
        this.binding = ListEmptyStateBinding.inflate(inflater);
        return this.binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.examID = getArguments().getString("examid");
        this.binding.itemList.setHasFixedSize(true);
        // The grid has three columns per row.
        this.binding.itemList.setLayoutManager(new GridLayoutManager(this.activity, 3));
        this.viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        // Swipe gestures go to a RefreshListener built with this fragment and the value 3.
        this.binding.refreshLayout.setOnRefreshListener(new RefreshListener(this, 3));
        fetchData();
    }

    @Override
    public void setFreeCourses(List<? extends YoutubeClassExamListModel> list) { }

    @Override
    public void setLiveAndUpcomingData(List<? extends FreeClassModel> list) { }

    @Override
    public void setStudyData(List<? extends YoutubeClassStudyModel> list) {
        // An empty list takes the same path as a no-data reply.
        if(list.isEmpty()) {
            noData();
        } else {
            dismissPleaseWaitDialog();
            binding.refreshLayout.setRefreshing(false);
            // The adapter gets examID along with the items, and a new adapter replaces the old one
            // on each reply.
            this.freeCourseStudyAdapter = new FreeCourseStudyAdapter(activity, list, this.examID);
            binding.itemList.setAdapter(this.freeCourseStudyAdapter);
            this.freeCourseStudyAdapter.notifyDataSetChanged();
            binding.titleView.setVisibility(View.GONE);
            binding.messageView.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
        }
    }
}
