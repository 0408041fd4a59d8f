/*
 * Lists the institute's teachers. The dashboard view model loads them on create and on each swipe
 * refresh, and answers through setInstructors or setLayoutForNoResult.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.InstructorAdapter;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.InstructorsView;

/**
 * The institute's teachers; a teacher opens their page.
 */
public class TeachersActivity extends CustomAppCompatActivity implements InstructorsView {
    private RefreshListBinding binding;
    private InstructorAdapter adapter;
    private DashboardViewModel dashboardViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new InstructorAdapter(this, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // Pull-to-refresh reruns the same request as the first load, with the same arguments, so a
        // refresh fetches the same list again.
        binding.swipeRefresh.setOnRefreshListener(() -> dashboardViewModel.getInstructors(this, 0));
        dashboardViewModel.getInstructors(this, 0);
    }

    @Override
    public void setInstructors(List<InstructorDataItem> instructors) {
        // An empty result shows the no-teachers message, but the adapter is still handed the empty
        // list.
        binding.showMessage(instructors.isEmpty(), getString(R.string.no_teachers));
        adapter.setItems(instructors);
    }

    @Override
    public void setLayoutForNoResult(String message) {
        // A failed load shows the given message over the list and leaves the adapter untouched, so
        // it keeps whatever rows it had.
        binding.showMessage(true, message);
    }
}
