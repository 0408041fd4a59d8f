/*
 * One screen serves two modes, chosen by the id extra. Without it, the workshop list is fetched,
 * and each row opens this same activity with that workshop's id. With it, getWorkshop is called,
 * and the view model answers through setWorkShopDetails and setWorkShopSessions; both fill one
 * shared rows list that the adapter reads. Details clear rows and add the workshop, while sessions
 * append to it, so the details row comes first only when the details arrive before the sessions.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.WorkShopItems;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.WorkshopView;

/**
 * The workshops; a tap opens this screen again on that workshop (the "id" extra), showing its
 * details first and then its sessions.
 */
public class WorkshopActivity extends CustomAppCompatActivity implements WorkshopView {
    private RefreshListBinding binding;
    private final List<WorkShopItems> rows = new ArrayList<>();
    private RowAdapter<WorkShopItems> adapter;
    /**
     * Null on the list screen; when it is set, row taps are turned off, so rows on a single
     * workshop's screen open nothing.
     */
    private String workshopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workshopId = getIntent().getStringExtra("id");
        adapter = new RowAdapter<WorkShopItems>() {
            @Override
            protected List<WorkShopItems> items() {
                return rows;
            }

            @Override
            protected void bind(RowHolder holder, WorkShopItems item) {
                holder.bind(item.getTitle(), item.getDate() + " · " + item.getDescription(), workshopId != null ? null
                        : v -> startActivity(new Intent(WorkshopActivity.this, WorkshopActivity.class).putExtra("id", item.getId())));
            }
        };
        binding = RefreshListBinding.setContent(this, adapter);
        DashboardViewModel dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        if (workshopId == null) {
            dashboardViewModel.getWorkshops(this);
        } else {
            dashboardViewModel.getWorkshop(this, workshopId);
        }
    }

    @Override
    public void setWorkshops(List list) {
        binding.showMessage(list.isEmpty(), getString(R.string.no_workshops));
        rows.clear();
        // Each element is cast as it is copied, so every element must be a WorkShopItems.
        for (Object workshop : list) rows.add((WorkShopItems) workshop);
        adapter.refresh();
    }

    @Override
    public void setWorkShopDetails(WorkShopItems item) {
        setTitle(item.getTitle());
        rows.clear();
        rows.add(item);
        adapter.refresh();
    }

    @Override
    public void setWorkShopSessions(List sessionModelList) {
        binding.showMessage(sessionModelList.isEmpty(), getString(R.string.no_workshop_sessions));
        // Appends without clearing, which keeps any details row added earlier.
        for (Object session : sessionModelList) rows.add((WorkShopItems) session);
        adapter.refresh();
    }

    @Override
    public void setLayoutForNoResult(String message) {
        binding.showMessage(true, message);
    }
}
