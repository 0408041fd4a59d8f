/*
 * Lists study notes of one material type, with a loading state, a no-notes state and an offline
 * footer. onCreateView builds the view binding by hand and fails fast, naming the first required
 * view it cannot resolve. onViewCreated sets up the list and the view model, then loadLayout asks
 * for data unless the device is offline. The view model answers through the ListDataView callbacks
 * setData or noData, and each one sets which of the list, the message container and the footer is
 * visible. refreshFragment lets the pull-to-refresh listener run loadLayout again.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.binding.HeaderBinding;
import app.binding.HeaderListBinding;
import app.callback.ListDataView;
import config.AppConfig;

import views.EmptyStateBinding;

public class ClassNotesFragment extends CustomFragment implements ListDataView {

    private HeaderListBinding binding;
    private StudyMaterialViewModel viewModel;
    protected SharedPreferences sharedpreferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The root must be a ConstraintLayout because it is cast to one
        // once every check passes.
        final View view = inflater.inflate(R.layout.header_list, null, false);

        // Tracks which required child view is checked, for the error message
        int missingId = R.id.toolbar;
        // The checks are nested, and each one sets missingId to the next id before it looks. A
        // failure at any depth therefore leaves missingId naming that view: if the toolbar check
        // passes but the no_network one returns null, the exception names no_network.
        final View emptyView = com.bumptech.glide.d_2.g(R.id.toolbar, view);
        if (emptyView != null) {
            final EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyView);
            missingId = R.id.no_network;
            final View noNetworkView = com.bumptech.glide.d_2.g(R.id.no_network, view);
            if (noNetworkView != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(noNetworkView);
                missingId = R.id.recycler_view;
                final RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(R.id.recycler_view, view);
                if (recyclerView != null) {
                    missingId = R.id.swipe_refresh;
                    final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(R.id.swipe_refresh, view);
                    if (swipeRefresh != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        // Only reached when all four lookups returned non-null, so onViewCreated
                        // and the callbacks can use binding without null checks.
                        binding = new HeaderListBinding(rootLayout, recyclerView, swipeRefresh, emptyStateBinding, headerBinding);
                        return rootLayout;
                    }
                }
            }
        }
        // Reached only when one of the checks returned null. The full resource name makes the
        // message point at the layout entry that is missing.
        final String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // loadLayout's connectivity check reads this context, so it is valid only between onAttach
        // and onDetach.
        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before loadLayout, which writes the requested type into these preferences.
        sharedpreferences = AppUtils.getSharedPreferences(getActivity());

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((RelativeLayout)binding.toolbar.container).setVisibility(View.GONE);

        // Scoped to this fragment, so it outlives configuration changes along with the fragment
        // and serves every later loadLayout request.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        loadLayout();

        // Registered only after the first load has been started.
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 8));
    }


    private void loadLayout(){
        // When online, shows the spinner and the loading message while hiding the list and the
        // footer. It then asks for type "2", as PDFs when PDF notes are enabled and as study
        // materials otherwise.
        if(AppUtils.isInternetConnected(context)){
            binding.swipeRefresh.setRefreshing(true);
            ((TextView) binding.toolbar.message).setText(AppUtils.getString(R.string.loading));
            binding.recyclerView.setVisibility(View.GONE);
            binding.footer.root.setVisibility(View.GONE);
            ((RelativeLayout) binding.toolbar.container).setVisibility(View.VISIBLE);
            if(AppConfig.isPdfNotesEnabled()){
                viewModel.getPDF(String.valueOf(2), this);
            }else{
                viewModel.getStudyMaterialsByType(String.valueOf(2), this);
            }
            // The type is saved under STUDY_MATERIAL_TYPE as soon as the request is made, not when
            // its data arrives.
            sharedpreferences.edit().putString("STUDY_MATERIAL_TYPE", String.valueOf(2)).apply();
        }else{
            // When offline, no request is made, and the footer with the offline message is the
            // only part left visible.
            binding.swipeRefresh.setRefreshing(false);
            binding.footer.message.setText(AppUtils.getString(R.string.offline));
            ((RelativeLayout) binding.toolbar.container).setVisibility(View.GONE);
            binding.footer.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<StudyModel> studyModels){
        binding.swipeRefresh.setRefreshing(false);
        // Each delivery builds a new adapter, which replaces the previous list as a whole.
        RecyclerView.Adapter adapter = new StudyMaterialAdapter(getActivity(), studyModels, false, null, this);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((RelativeLayout) binding.toolbar.container).setVisibility(View.GONE);
        binding.footer.root.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty list brings the message container back into view, showing whatever message was
        // last set on it, such as the loading text from loadLayout.
        if(studyModels.isEmpty()){
            ((RelativeLayout) binding.toolbar.container).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noData(){
        // Stops the spinner and shows only the no-notes message.
        binding.swipeRefresh.setRefreshing(false);
        ((TextView) binding.toolbar.message).setText(AppUtils.getString(R.string.no_notes));
        ((RelativeLayout) binding.toolbar.container).setVisibility(View.VISIBLE);
        binding.footer.root.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    /** Loads the notes again, for the pull-to-refresh listener. */
    static void refreshFragment(ClassNotesFragment fragment) {
        fragment.loadLayout();
    }
}
