/*
 * Shows blogs in a pull-to-refresh list and opens a tapped blog either in an external browser or
 * in the in-app web view. onCreateView binds the list, title, empty state and refresh layout into
 * binding, and later calls rely on it. onViewCreated asks the CurrentAffairsViewModel for blogs
 * with this fragment as the callback, and setNewBlogs then shows either the list or a No Blogs
 * empty state.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RecyclerRefreshBinding;
import app.callback.BlogsView;

import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.adapter.BlogClickListener;
import com.tornevo.core.adapter.NewBlogAdapter;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import views.EmptyStateBinding;

import config.AppConfig;

import java.util.List;

public final class NewBlogFragment extends CustomFragment implements BlogsView, BlogClickListener {

    public static final NewBlogCompanion Companion = new NewBlogCompanion();
    private NewBlogAdapter adapter;
    private RecyclerRefreshBinding binding;
    private CurrentAffairsViewModel currentAffairsViewModel;
    /**
     * Public and read in onViewCreated; when it is empty, the title text falls back to Blogs.
     */
    public String title;

    /**
     * Static entry that asks for the blogs again; it works only after onViewCreated has set the
     * view model.
     */
    public static void refreshBlogs(NewBlogFragment fragment) {
        fetchNewBlogs(fragment);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a LinearLayout for the cast further down.
        View view = inflater.inflate(2131558951, null, false);
        // Bind the child views; the id of the first missing one is reported
        int missingId = 2131362408;
        RecyclerView itemList = (RecyclerView) com.bumptech.glide.d_2.g(2131362408, view);
        if (itemList != null) {
            missingId = 2131362871;
            TextView titleView = (TextView) com.bumptech.glide.d_2.g(2131362871, view);
            if (titleView != null) {
                missingId = R.id.upcoming_no_data;
                View emptyStateView = com.bumptech.glide.d_2.g(R.id.upcoming_no_data, view);
                if (emptyStateView != null) {
                    EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
                    missingId = 2131363854;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(2131363854, view);
                    if (refreshLayout != null) {
                        LinearLayout rootLayout = (LinearLayout) view;
                        this.binding = new RecyclerRefreshBinding(rootLayout, itemList, titleView, emptyState, refreshLayout);
                        return rootLayout;
                    }
                }
            }
        }
        // The exception names the first required child that was not found, for example the refresh
        // layout when only that one is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private static final void fetchNewBlogs(com.tornevo.core.fragment.NewBlogFragment fragment) {
        fragment.currentAffairsViewModel.getNewBlogs(fragment);
    }

    @Override
    public void onClick(NewBlogsDataModel item) {
        // Blogs open in an external browser when the app config asks for it
        if (AppConfig.isBlogsLinkExternal()) {
            String open_blogs_link_external = AppConfig.getConfig().getBasic().getOPEN_BLOGS_LINK_EXTERNAL();
            // The config value is read again and must equal "1"; otherwise the code falls through
            // to the in-app web view.
            if (!AppUtils.isEmpty(open_blogs_link_external) && "1".equals(AppConfig.getConfig().getBasic().getOPEN_BLOGS_LINK_EXTERNAL())) {
                // ACTION_VIEW hands the blog URL to whichever app handles it.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getContentUrl())));
                return;
            }
        }
        // The in-app path passes the URL together with goBack set to true.
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("url", item.getContentUrl());
        intent.putExtra("goBack", true);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        this.currentAffairsViewModel.getNewBlogs(this);
        if (!AppUtils.isEmpty(this.title)) {
            this.binding.titleView.setText(this.title);
        } else {
            this.binding.titleView.setText("Blogs");
        }
        this.binding.titleView.setVisibility(View.GONE);
        // Pull-to-refresh hands control to FragmentRefreshListener with this fragment and the code
        // 5.
        this.binding.refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this, 5));
    }

    @Override
    public void setNewBlogs(List<NewBlogsDataModel> list) {
        this.binding.refreshLayout.setRefreshing(false);
        // An empty list hides the list and shows the empty state with the text No Blogs.
        if (AppUtils.isEmptyList(list)) {
            this.binding.itemList.setVisibility(View.GONE);
            this.binding.emptyState.noDataLayout.setVisibility(View.VISIBLE);
            this.binding.emptyState.messageText.setText("No Blogs");
        } else {
            this.binding.emptyState.noDataLayout.setVisibility(View.GONE);
            this.binding.itemList.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on each non-empty result, and submitList
            // hands the list to the adapter.
            this.adapter = new NewBlogAdapter(this);
            this.binding.itemList.setLayoutManager(new LinearLayoutManager(context));
            this.binding.itemList.setAdapter(this.adapter);
            this.adapter.submitList(list);
        }
    }
}
