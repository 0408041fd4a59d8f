/*
 * Shows a pager of short videos and falls back to an empty-state panel when the first load returns
 * nothing. onCreateView builds the binding. onViewCreated gets the ShortsViewModel and reuses or
 * creates the application-wide HttpProxyCacheServer. It then attaches the ShortsAdapter and a
 * page-change callback, and asks the view model for shorts with this fragment as the ShortsView.
 * Results arrive through setShorts, which either fills the adapter the first time or appends to
 * it. ifPreCachedSetCachedUrl returns a playable URL that goes through the proxy only when the
 * video is already cached.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Context;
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
import androidx.viewpager2.widget.ViewPager2;

import com.tornevo.core.Appx;
import com.tornevo.core.adapter.ShortsAdapter;
import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.ShortsViewModel;
import com.tornevo.videocaching.HttpProxyCacheServer;
import com.bumptech.glide.d_2;

import app.binding.ShortsBinding;
import app.callback.ShortsView;
import views.EmptyStateBinding;
import app.pager.ShortsPageChangeCallback;

import java.util.List;

public final class ShortsFragment extends CustomFragment implements ShortsView {

    public ShortsViewModel shortsViewModel;
    public ShortsAdapter shortsAdapter;
    private ShortsBinding binding;
    /**
     * Kept so that onDestroy unregisters the same callback instance that was registered.
     */
    private ViewPager2.OnPageChangeCallback viewPagerCallback;

    /**
     * Assigned in onViewCreated; calling ifPreCachedSetCachedUrl before then hits a
     * NullPointerException.
     */
    private HttpProxyCacheServer proxyServer;
    /**
     * Returns the proxy's address when the cache already holds the video; otherwise it returns the
     * model's original URL unchanged.
     */
    public String ifPreCachedSetCachedUrl(ShortsDataModel shortsDataModel) {
        if (proxyServer.isCached(shortsDataModel.getVideoUrl()))
            return proxyServer.getProxyUrl(shortsDataModel.getVideoUrl());
        return shortsDataModel.getVideoUrl();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a LinearLayout for the cast below.
        View view = inflater.inflate(2131559001, null, false);
        // Id reported when a required child view is missing
        int missingId = R.id.upcoming_no_data;
        // The empty-state view is checked first, and the pager is looked up only if it is present.
        // When the pager is absent, missingId switches to the pager's id, so the message names
        // whichever view was missing.
        View emptyStateView = d_2.g(R.id.upcoming_no_data, view);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            ViewPager2 shortsPager = (ViewPager2) d_2.g(R.id.zone_view_pager, view);
            if (shortsPager != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ShortsBinding(root, emptyState, shortsPager);
                return root;
            }
            missingId = R.id.zone_view_pager;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in onViewCreated, so the pager no longer holds this
        // fragment through it.
        binding.shortsPager.unregisterOnPageChangeCallback(viewPagerCallback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shortsViewModel = new ViewModelProvider(this).get(ShortsViewModel.class);

        // Reuse the application's proxy cache server, creating it on first use
        Context context = requireContext();
        // The cast requires the application class to be Appx.
        Appx appx = (Appx) context.getApplicationContext();
        // The server is stored on the application object, so every ShortsFragment after the first
        // shares one instance and its cache.
        HttpProxyCacheServer server = appx.proxy;
        if (server == null) {
            server = new HttpProxyCacheServer(appx);
            appx.proxy = server;
        }
        proxyServer = server;

        shortsAdapter = new ShortsAdapter(this);
        binding.shortsPager.setAdapter(shortsAdapter);

        viewPagerCallback = new ShortsPageChangeCallback(this, 1);
        binding.shortsPager.registerOnPageChangeCallback(viewPagerCallback);

        // Passes 0 and this fragment as the ShortsView, whose setShorts method takes the shorts
        // list.
        shortsViewModel.getShorts(0, this);
    }

    @Override
    public void setShorts(List<ShortsDataModel> pShorts) {
        // An empty adapter means this is the first batch. A non-empty batch shows the pager and
        // hides the empty state, while a batch that AppUtils.isListEmpty rejects shows the "No
        // Shorts" message. Later batches only append, and a later empty batch changes nothing.
        if (shortsAdapter.items.size() == 0) {
            if (!AppUtils.isListEmpty(pShorts)) {
                binding.shortsPager.setVisibility(View.VISIBLE);
                ((RelativeLayout) binding.emptyState.emptyStateLayout).setVisibility(View.GONE);
                shortsAdapter.items.clear();
                shortsAdapter.items.addAll(pShorts);
                shortsAdapter.refreshItems();
            } else {
                binding.shortsPager.setVisibility(View.GONE);
                ((RelativeLayout) binding.emptyState.emptyStateLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.emptyState.emptyStateText).setText("No Shorts");
            }
        } else {
            if (!AppUtils.isListEmpty(pShorts)) {
                // For example, after a first batch of 10 and a second batch of 5, the adapter
                // holds 15 items in arrival order.
                shortsAdapter.items.addAll(pShorts);
                shortsAdapter.refreshItems();
            }
        }
    }

}
