/*
 * Shows a paged list of job notifications for one category and loads more as the user scrolls to
 * the end. onViewCreated reads category and title from the arguments, builds the adapter and
 * layout manager, installs the scroll listener and asks for the first page at offset 0. When the
 * last item becomes fully visible, addData appends a loading row and requests the next page.
 * setJobNotifications then removes that row, appends the results and marks the last page when an
 * empty page arrives. isLoading prevents a second request while one is pending, and isLastPage
 * stops paging for good.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.JobNotificationFragmentBinding;
import app.callback.JobNotificationsView;
import config.AppConfig;
import views.EmptyStateBinding;

import com.tornevo.core.adapter.JobNotificationAdapter;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.JobNotificationViewModel;

import java.util.List;

public class JobNotificationFragment extends CustomFragment implements JobNotificationsView {

    private int category;
    private String title;
    private JobNotificationFragmentBinding binding;
    private JobNotificationViewModel viewModel;
    private JobNotificationAdapter adapter;
    /**
     * True from addData until the next setJobNotifications call removes the loading row.
     */
    private boolean isLoading = false;
    /**
     * Set once a page requested through addData comes back empty; after that, addData does
     * nothing.
     */
    private boolean isLastPage = false;
    private final AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Evaluated once when the instance is constructed. The grid is used only when the config is
     * loaded and USE_GRID_LAYOUT_MANAGER is exactly "1"; otherwise the list is linear.
     */
    private final boolean useGridLayoutManager = configHelper.isConfigLoaded()
            && !AppUtils.isTextEmpty(configHelper.getConfig().getBasic().getUSE_GRID_LAYOUT_MANAGER()) &&
            "1".equals(configHelper.getConfig().getBasic().getUSE_GRID_LAYOUT_MANAGER());
    /**
     * The empty constructor lets the framework recreate the fragment; category and title then come
     * back from the arguments in onViewCreated.
     */
    public JobNotificationFragment() {}

    private void addData() {
        // Once an empty page has been seen, no more loading rows or requests are made.
        if (isLastPage) return;
        // A null item stands for the loading row while the next page is fetched.
        adapter.items.add(null);
        // The null is the last element, so it is inserted at size - 1.
        adapter.notifyItemInserted(adapter.items.size() - 1);
        isLoading = true;
        // The offset is the count of real items before the loading row. With 10 loaded, size
        // becomes 11 and the request starts at 10.
        viewModel.getJobNotification(category, adapter.items.size() - 1, this);
    }

    /**
     * Sets the fields directly and also stores them in the arguments, which onViewCreated reads
     * back.
     */
    public static JobNotificationFragment newInstance(int category, String title) {
        JobNotificationFragment jobNotificationFragment = new JobNotificationFragment();
        jobNotificationFragment.category = category;
        jobNotificationFragment.title = title;
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putString("title", title);
        jobNotificationFragment.setArguments(args);
        return jobNotificationFragment;
    }

    /**
     * The empty-state text is always rebuilt from the title, for example "Results is empty".
     */
    public void handleLayouts(boolean empty) {
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        ((RelativeLayout) binding.emptyState.emptyLayout).setVisibility(empty ? View.VISIBLE : View.GONE);
        ((TextView) binding.emptyState.emptyText).setText(title + " is empty");
    }

    public void initScrollingListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener () {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both branches apply the same rule. The cast must match the manager chosen in
                // onViewCreated from the same flag, and GridLayoutManager extends
                // LinearLayoutManager.
                if(useGridLayoutManager) {
                    GridLayoutManager linearLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        assert linearLayoutManager != null;
                        // Pages when the last fully visible position is the last index. With no
                        // items both sides are -1 (RecyclerView.NO_POSITION), so the condition
                        // also holds on an empty list.
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.items.size() - 1) {
                            addData();
                        }
                    }
                }else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        assert linearLayoutManager != null;
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.items.size() - 1) {
                            addData();
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(2131558929, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131363036;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131363036, view);
        if (recyclerView != null) {
            missingId = R.id.empty_state;
            View emptyStateView = com.bumptech.glide.d_2.g(R.id.empty_state, view);
            if (emptyStateView != null) {
                // The included empty-state layout is wrapped in its own binding so handleLayouts
                // can reach its layout and text.
                EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
                LinearLayout root = (LinearLayout) view;
                binding = new JobNotificationFragmentBinding(root, recyclerView, emptyState);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments take priority over the fields, so an instance rebuilt through the empty
        // constructor gets its category and title back.
        if (getArguments() != null) {
            category = getArguments().getInt("category");
            title = getArguments().getString("title");
        }

        viewModel = new ViewModelProvider(this).get(JobNotificationViewModel.class);

        adapter = new JobNotificationAdapter(category, this.getActivity());
        if (useGridLayoutManager){
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        binding.recyclerView.setAdapter(adapter);

        initScrollingListener();
        // The first page is requested at offset 0 with isLoading false, so its response skips the
        // loading-row removal.
        viewModel.getJobNotification(this.category, 0, this);
    }

    @Override
    public void setJobNotifications(List<? extends JobNotification> jobNotificationList) {
        // Worked out before the loading row is removed. Because that row counts in items.size(),
        // only an empty first response shows the empty state; later empty pages do not.
        handleLayouts(AppUtils.isListEmpty(jobNotificationList) && adapter.items.size() == 0);
        if (isLoading) {
            // The loading row added by addData is always the last item, so the last position is
            // removed.
            int position = adapter.items.size() - 1;
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            isLoading = false;
            // An empty page here means the end of the data, and no further page is requested.
            isLastPage = AppUtils.isListEmpty(jobNotificationList);
        }
        if (!AppUtils.isListEmpty(jobNotificationList)) {
            adapter.items.addAll(jobNotificationList);
            adapter.notifyDataSetChanged();
        }
    }
}
