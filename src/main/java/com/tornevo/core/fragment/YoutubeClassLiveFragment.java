/*
 * Shows the live classes for one exam as a vertical list, or an empty-state panel when there are
 * none. onCreateView builds the binding from the inflated layout and throws if a required child is
 * absent. onViewCreated reads the "examid" argument, sets up the list and the fragment-scoped view
 * model, and starts the first fetch. fetchData shows a wait dialog and passes this fragment to
 * getLive as its HomeDataView callback, so the reply comes back through setLiveAndUpcomingData or
 * noData. Both of those dismiss the dialog and stop the swipe spinner. The context is held only
 * between onAttach and onDetach.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.YoutubeClassLiveBinding;
import app.callback.HomeDataView;

import com.tornevo.core.adapter.YoutubeLiveAdapter;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.List;

public class YoutubeClassLiveFragment extends CustomFragment implements HomeDataView {

    /**
     * Set in onAttach and nulled in onDetach, so it can be read only while the fragment is
     * attached.
     */
    private Context context;

    /**
     * Taken from context in onViewCreated before the first fetch starts; noData reads its message
     * from here.
     */
    private Resources resources;

    /**
     * Read from the "examid" argument and sent with every getLive request.
     */
    private String examID;

    private YoutubeClassLiveBinding binding;

    private FreeCoursesViewModel viewModel;

    private YoutubeLiveAdapter youtubeLiveAdapter;

    /**
     * Re-runs the fetch from outside the instance; viewModel and binding are created in
     * onViewCreated, so call it only after that has run.
     */
    public static void refreshFragment(YoutubeClassLiveFragment youtubeClassLiveFragment) {
       youtubeClassLiveFragment.fetchData();
    }

    private void fetchData() {
        showPleaseWaitDialog();
        // This fragment is passed as the callback, so the result arrives through
        // setLiveAndUpcomingData or noData below.
        viewModel.getLive(this.examID, "1", this);
    }

    @Override
    public void noData() {
        // Closes the loading state, then hides the list and image and shows the empty-state panel
        // with its message.
        dismissPleaseWaitDialog();
        binding.refreshLayout.setRefreshing(false);
        binding.noDataText.setText(this.resources.getString(2132018173));
        binding.noDataText.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131559430, null, false);
        // Look up each required child view; the id of the first missing one is reported
        int missingId = 2131362531;
        // missingId is updated before each call, so when a call returns null the exception names
        // exactly that child.
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131362531, view);
        if (recyclerView != null) {
            missingId = 2131362536;
            // This child is only checked for presence; the binding does not keep it.
            if (com.bumptech.glide.d_2.g(2131362536, view) != null) {
                missingId = 2131362537;
                TextView noInternetView = (TextView) com.bumptech.glide.d_2.g(2131362537, view);
                if (noInternetView != null) {
                    missingId = 2131362538;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(2131362538, view);
                    if (swipeRefreshLayout != null) {
                        missingId = 2131363427;
                        ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(2131363427, view);
                        if (imageView != null) {
                            missingId = R.id.empty_state;
                            RelativeLayout noDataLayout = (RelativeLayout) com.bumptech.glide.d_2.g(R.id.empty_state, view);
                            if (noDataLayout != null) {
                                missingId = 2131363429;
                                TextView noDataView = (TextView) com.bumptech.glide.d_2.g(2131363429, view);
                                if (noDataView != null) {
                                    // The layout's root must be a ConstraintLayout or this cast
                                    // throws.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new YoutubeClassLiveBinding(imageView, noDataLayout, noInternetView,
                                            noDataView, root, recyclerView, swipeRefreshLayout);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the calls above returned null; getResourceName turns missingId
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no context after detach; onViewCreated depends on it being
        // set.
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry "examid"; when no arguments were set, getArguments() returns
        // null and this line throws.
        this.examID = getArguments().getString("examid");
        this.resources = this.context.getResources();
        this.binding.itemList.setHasFixedSize(true);
        this.binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        // Swipe gestures go to a RefreshListener built with this fragment and the value 2.
        this.binding.refreshLayout.setOnRefreshListener(new RefreshListener(this, 2));
        // The first fetch runs last, after binding, resources and viewModel all exist, because the
        // callbacks use them.
        fetchData();
    }

    @Override
    public void setFreeCourses(List<? extends YoutubeClassExamListModel> list) { }

    @Override
    public void setLiveAndUpcomingData(List<? extends FreeClassModel> list) {
        // An empty list goes through noData, so the screen looks the same as when the view model
        // reports no data.
        if(list.isEmpty()) {
            noData();
        } else {
            dismissPleaseWaitDialog();
            binding.refreshLayout.setRefreshing(false);
            // A fresh adapter is built for each reply and replaces the previous one.
            this.youtubeLiveAdapter = new YoutubeLiveAdapter(getActivity(), 1, list);
            binding.itemList.setAdapter(this.youtubeLiveAdapter);
            this.youtubeLiveAdapter.notifyDataSetChanged();
            binding.noDataText.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, like setFreeCourses, because this fragment shows no study data.
     */
    @Override
    public void setStudyData(List<? extends YoutubeClassStudyModel> list) { }
}
