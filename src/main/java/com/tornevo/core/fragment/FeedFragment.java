/*
 * Shows a paged feed in a RecyclerView and opens a screen when an item is tapped. onCreateView
 * builds the FeedBinding by hand. onViewCreated reads the course id and folder flag from
 * arguments, requests the first page from FeedViewModel, and hooks up pull-to-refresh and an
 * end-of-list scroll listener. Paging appends a null placeholder, sets isLoading and asks for the
 * next offset; the reply removes the placeholder. click maps the item type to a target activity
 * and passes type, id and url extras.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.FeedBinding;
import app.callback.FeedView;

import com.tornevo.core.R;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.adapter.FeedAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.List;

public class FeedFragment extends CustomFragment implements FeedView {
    public static final String TAG = "FeedFragment";
    private VideoRecordViewModel videoRecordViewModel;

    private FeedViewModel viewModel;
    private FeedBinding binding;
    private FeedAdapter mAdapter;
    private Activity activity;
    private FeedFragment feedFragment;
    private String courseID;
    /**
     * Set only by addData; while true it also makes reloadFeed skip.
     */
    private boolean isLoading = false;
    private boolean isFolderCourse = false;
    /**
     * Read once in onViewCreated, so every later pull-to-refresh takes the same branch as the
     * first load.
     */
    private boolean isPrefernceUpdated = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558851, container, false);
        // id of the first required view that could not be found
        int missingId = 2131362697;
        // Each lookup is null-checked in turn, with missingId moved to that lookup's id just
        // before it, so the exception reports the first lookup that returned null.
        TextView noResultText = (TextView) com.bumptech.glide.d_2.g(2131362697, view);
        if (noResultText != null) {
            missingId = 2131362698;
            LinearLayout noResultLayout = (LinearLayout) com.bumptech.glide.d_2.g(2131362698, view);
            if (noResultLayout != null) {
                missingId = 2131362699;
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131362699, view);
                if (recyclerView != null) {
                    missingId = 2131364264;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(2131364264, view);
                    if (swipeRefresh != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new FeedBinding(root, noResultText, noResultLayout, recyclerView, swipeRefresh);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        this.feedFragment = this;
        activity = getActivity();

        // Missing arguments are caught and logged, leaving courseID null and isFolderCourse false.
        try {
            //noinspection ConstantConditions
            courseID = getArguments().getString("courseid");
            isFolderCourse = getArguments().getBoolean("isFolderCourse");
        } catch (Exception e) {
            e.printStackTrace();
        }

        isPrefernceUpdated = this.sharedPreferences.getBoolean("prefernce_updated", false);
        initAdapter();
        // The preference flag is cleared before requesting, so the stored flag triggers
        // getFeedOnPrefernceChanges for only one fragment creation.
        if(isPrefernceUpdated){
            this.sharedPreferences.edit().putBoolean("prefernce_updated", false).apply();
            viewModel.getFeedOnPrefernceChanges(AppUtils.isEmptyString(courseID) ? "-1" : courseID, this, AppUtils.isEmptyString(courseID), 0, isFolderCourse);
        } else {
            viewModel.getFeed(AppUtils.isEmptyString(courseID) ? "-1" : courseID, this, AppUtils.isEmptyString(courseID), 0, isFolderCourse);
        }
        binding.swipeRefresh.setOnRefreshListener(this::reloadFeed);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // isLoading blocks a second page request until setView or setLayoutForNoResult clears it.
                if (!binding.recyclerView.canScrollVertically(1) && !isLoading) {
                    FeedFragment.this.addData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Fetches the next page: the null item is a placeholder row, and the offset is the count of
     * real items before it. Example: with 20 loaded items the list grows to 21 and the request
     * uses offset 20.
     */
    private void addData() {
        mAdapter.items.add(null);
        mAdapter.notifyItemInserted(mAdapter.items.size() - 1);
        isLoading = true;
        viewModel.getFeed(AppUtils.isEmptyString(courseID) ? "-1" : courseID, this, AppUtils.isEmptyString(courseID), mAdapter.items.size() - 1, isFolderCourse);
    }

    private void initAdapter() {
        mAdapter = new FeedAdapter(feedFragment);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void reloadFeed() {
        // Clearing the list mid-request would let setView remove a real item in place of the
        // placeholder, so a refresh is ignored while a page is pending.
        if (isLoading) {
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        // Emptying the list first makes the reply take the first-page path in setView, which
        // removes nothing.
        mAdapter.items.clear();
        mAdapter.notifyDataSetChanged();
        if(isPrefernceUpdated){
            this.sharedPreferences.edit().putBoolean("prefernce_updated", false).apply();
            viewModel.getFeedOnPrefernceChanges(AppUtils.isEmptyString(courseID) ? "-1" : courseID, this, AppUtils.isEmptyString(courseID), 0, isFolderCourse);
        } else {
            viewModel.getFeed(AppUtils.isEmptyString(courseID) ? "-1" : courseID, this, AppUtils.isEmptyString(courseID), 0, isFolderCourse);
        }
    }

    @Override
    public void setLayoutForNoResult(String message) {
        binding.swipeRefresh.setRefreshing(false);
        // A failed or empty next page only drops the placeholder and keeps the loaded items on
        // screen. Example: a size of 21 drops index 20, after which the size, 20, is the removed
        // position.
        if (isLoading) {
            isLoading = false;
            mAdapter.items.remove(mAdapter.items.size() - 1);
            mAdapter.notifyItemRemoved(mAdapter.items.size());
            return;
        }
        binding.noResultLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.noResultText.setText(message);
    }

    private void noData() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.noResultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setView(List<FeedDataModel> feedList) {
        binding.swipeRefresh.setRefreshing(false);
        // The empty panel appears only when nothing has been loaded; an empty later page falls
        // through and just drops the placeholder.
        if (AppUtils.isEmptyList(feedList) && mAdapter.items.size() == 0) {
            noData();
            return;
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.noResultLayout.setVisibility(View.GONE);
        // A non-empty list here means a page request added a placeholder at the end, which is
        // removed before the new items are appended.
        if (mAdapter.items.size() != 0) {
            mAdapter.items.remove(mAdapter.items.size() - 1);
            mAdapter.notifyItemRemoved(mAdapter.items.size());
            isLoading = false;
        }
        mAdapter.items.addAll(feedList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void click(FeedDataModel model) {

        Intent intent;

        // Types: 1 is the course slider, 3 the test series slider, 2 study material, 5 a link, 6 a
        // recorded video, 7 the store, 10 folder course detail, and 0 with an image a full-screen
        // image. Other types open nothing, and a non-numeric type makes parseInt throw.
        if (Integer.parseInt(model.getItemType()) == 1) {
            intent = new Intent(activity, SliderCourseActivity.class);
        } else if (Integer.parseInt(model.getItemType()) == 3) {
            intent = new Intent(activity, SliderTestSeriesActivity.class);
        } else if (Integer.parseInt(model.getItemType()) == 2) {
            intent = new Intent(activity, StudyMaterialActivity.class);
        } else if (Integer.parseInt(model.getItemType()) == 5) {
            if (!AppUtils.isEmptyString(model.getUrl())) {
                // If the app named by the youtube_package_name resource can be launched, the link
                // opens through a view intent and skips the shared extras. Otherwise it falls back
                // to WebViewActivity.
                if (AppUtils.isYoutubeLink(model.getUrl())) {
                    if (context.getPackageManager().getLaunchIntentForPackage(AppUtils.getString(R.string.youtube_package_name)) != null) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                        return;
                    } else {
                        intent = new Intent(activity, WebViewActivity.class);
                    }
                } else {
                    // Links containing "wa.me" or "whatsapp.com" go to AppUtils.openWhatsApp and
                    // start no activity here.
                    if (model.getUrl().contains("wa.me") || model.getUrl().contains("whatsapp.com")) {
                        AppUtils.openWhatsApp(getContext(), model.getUrl());
                        intent = null;
                    } else {
                        intent = new Intent(activity, WebViewActivity.class);
                    }
                }
            } else {
                Toast.makeText(getContext(), "Url is empty", Toast.LENGTH_SHORT).show();
                intent = null;
            }
        } else if (Integer.parseInt(model.getItemType()) == 6) {
            AllRecordModel allRecordModel = new AllRecordModel(model.getId(), model.getTitle(), model.getVideoUrl());
            // The selected video is stored in VideoRecordViewModel, so the intent itself carries
            // only the shared extras and the download-buttons flag.
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
            intent = new Intent(activity, StreamingActivity.class);
            intent.putExtra("hide_download_buttons", true);
        } else if (Integer.parseInt(model.getItemType()) == 7) {
            intent = new Intent(activity, StoreActivity.class);
        } else if (Integer.parseInt(model.getItemType()) == 10) {
            intent = new Intent(activity, FolderNewCourseDetailActivity.class);
        } else if (Integer.parseInt(model.getItemType()) == 0 && !AppUtils.isEmptyString(model.getImageUrl())) {
            intent = new Intent(activity, FullImageViewActivity.class);
            intent.putExtra("image", model.getImageUrl());
        } else
            intent = null;

        // Every chosen target receives the same type, id and url extras, plus is_notification set
        // to false.
        if (intent != null) {
            intent.putExtra("type", model.getItemType());
            intent.putExtra("id", model.getItemId());
            intent.putExtra("url", model.getUrl());
            intent.putExtra("is_notification", false);
            activity.startActivity(intent);
        }
    }
}
