/*
 * Lists study materials of type "11" in a RecyclerView inside a pull-to-refresh layout.
 * onViewCreated gets the StudyMaterialViewModel and the shared preferences, wires the refresh
 * gesture and asks the view model for the materials, passing this fragment as the ListDataView. It
 * then saves "11" under STUDY_MATERIAL_TYPE. setData and noData both stop the refresh spinner and
 * switch between the list and the empty state. Each setData call installs a new adapter built on
 * the list it receives.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HeaderBinding;
import binding.SyllabusBinding;
import app.callback.ListDataView;

import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import views.EmptyStateBinding;

import java.util.List;

public final class SyllabusFragment extends CustomFragment implements ListDataView {
    private SyllabusBinding binding;
    /**
     * Assigned in onViewCreated through setSharedpreferences, so it is null until the view has
     * been created.
     */
    protected SharedPreferences sharedpreferences;
    private StudyMaterialViewModel viewModel;

    @Override
    public void setData(@NonNull List<StudyModel> list) {
        binding.swipeRefresh.setRefreshing(false);
        ((RelativeLayout) binding.emptyState.container).setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
        // A fresh adapter on each call means a refresh replaces the whole list rather than adding
        // to it.
        StudyMaterialAdapter adapter = new StudyMaterialAdapter(getActivity(), list, false, null, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void noData() {
        binding.swipeRefresh.setRefreshing(false);
        ((RelativeLayout) binding.emptyState.container).setVisibility(View.VISIBLE);
        binding.recycler.setVisibility(View.GONE);
    }

    @NonNull
    public final SharedPreferences getSharedpreferences() {
        return this.sharedpreferences;
    }

    /**
     * Static helper used by the refresh listener; it repeats the same type "11" request that
     * onViewCreated makes.
     */
    private static final void loadStudyMaterials(SyllabusFragment fragment) {
        fragment.viewModel.getStudyMaterialsByType("11", fragment);
    }

    public final void setSharedpreferences(@NonNull SharedPreferences sharedPreferences) {
        this.sharedpreferences = sharedPreferences;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131559010, null, false);
        int missingId = R.id.empty_state;
        // missingId is set to each ID before its lookup, so a null result makes the exception
        // below name that view.
        View emptyStateView = com.bumptech.glide.d_2.g(R.id.empty_state, view);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            missingId = R.id.no_network_layout;
            View headerView = com.bumptech.glide.d_2.g(R.id.no_network_layout, view);
            if (headerView != null) {
                // The header binding is not kept; this lookup only makes the layout require the
                // view.
                HeaderBinding.bind(headerView);
                missingId = 2131363840;
                RecyclerView recycler = (RecyclerView) com.bumptech.glide.d_2.g(2131363840, view);
                if (recycler != null) {
                    SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                    // The root is passed twice because the layout's root is itself the
                    // SwipeRefreshLayout, which setData and noData reach as binding.swipeRefresh.
                    binding = new SyllabusBinding(root, emptyState, recycler, root);
                    return root;
                }
            }
        }
        // Reached only when a required view came back null; the ID becomes its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        setSharedpreferences(AppUtils.getSharedPreferences(getActivity()));
        binding.swipeRefresh.setOnRefreshListener(() -> loadStudyMaterials(this));
        viewModel.getStudyMaterialsByType("11", this);
        // The preference is written after the request is issued, under the same key that
        // TableFragment writes with its own type.
        sharedpreferences.edit().putString("STUDY_MATERIAL_TYPE", "11").apply();
    }
}
