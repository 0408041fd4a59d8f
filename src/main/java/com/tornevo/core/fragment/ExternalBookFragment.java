/*
 * Lists external books in a pull-to-refresh recycler. onViewCreated picks a grid or linear layout,
 * binds the view model and calls loadLayout, which a swipe also triggers. The view model calls
 * back setData or noData. Each setData builds a fresh ExternalBookAdapter and assigns its activity
 * and list fields directly.
 */
package com.tornevo.core.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RefreshListBinding;
import app.callback.ListDataView;
import config.AppConfig;
import logging.DebugLog;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ExternalBookAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

public class ExternalBookFragment extends CustomFragment implements ListDataView {

    private RefreshListBinding binding;
    private StudyMaterialViewModel viewModel;
    protected SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RefreshListBinding.inflate(inflater);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.recyclerView.setHasFixedSize(true);
        sharedpreferences = AppUtils.getSharedPreferences(getActivity());
        // A two-column grid needs both the global grid flag and an external-books grid setting
        // equal to "1". Any other value, including an empty one, gives a vertical list.
        if (AppConfig.isGridLayoutEnabled() && !AppUtils.isEmptyString(AppConfig.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_EXTERNAL_BOOKS()) && "1".equals(AppConfig.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_EXTERNAL_BOOKS())) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        ((RelativeLayout) this.binding.loadingState.layout).setVisibility(View.GONE);
        this.viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        loadLayout();
        this.binding.swipeRefresh.setOnRefreshListener(() -> loadLayout());
    }

    /**
     * Online, it shows the loading panel and records "4" under STUDY_MATERIAL_TYPE as it requests
     * that type. Offline, it shows the no-internet error panel and makes no request.
     */
    private void loadLayout() {
        if (AppUtils.isInternetConnected(getActivity())) {
            binding.swipeRefresh.setRefreshing(true);
            binding.recyclerView.setVisibility(View.GONE);
            binding.errorState.layout.setVisibility(View.GONE);
            ((RelativeLayout) binding.loadingState.layout).setVisibility(View.VISIBLE);
            viewModel.getStudyMaterialsByType(String.valueOf(4), this);
            sharedpreferences.edit().putString("STUDY_MATERIAL_TYPE", String.valueOf(4)).apply();
        } else {
            binding.swipeRefresh.setRefreshing(false);
            binding.errorState.messageText.setText(AppUtils.getString(R.string.no_internet_desc));
            ((RelativeLayout) binding.loadingState.layout).setVisibility(View.GONE);
            binding.errorState.layout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-books message in the loading panel, which serves as the empty state.
     */
    @Override
    public void noData() {
        binding.swipeRefresh.setRefreshing(false);
        ((TextView) binding.loadingState.messageText).setText(AppUtils.getString(R.string.no_book_found_text));
        ((RelativeLayout) binding.loadingState.layout).setVisibility(View.VISIBLE);
        binding.errorState.layout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setData(@NonNull List<StudyModel> eBookList) {
        binding.swipeRefresh.setRefreshing(false);
        eBookList.toString();
        DebugLog.log();
        FragmentActivity activity = getActivity();
        // The adapter is replaced on every delivery, so a refresh discards the previous list.
        ExternalBookAdapter mAdapter = new ExternalBookAdapter(0);
        mAdapter.activity = activity;
        mAdapter.studyList = eBookList;

        this.binding.recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        ((RelativeLayout) this.binding.loadingState.layout).setVisibility(View.GONE);
        this.binding.errorState.layout.setVisibility(View.GONE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty list shows the loading panel again alongside the visible recycler, with
        // whatever message was last set on it.
        if (eBookList.isEmpty()) {
            ((RelativeLayout) this.binding.loadingState.layout).setVisibility(View.VISIBLE);
        }
    }

}
