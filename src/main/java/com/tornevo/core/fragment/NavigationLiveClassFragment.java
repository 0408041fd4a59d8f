/*
 * Lists live classes in a paged, pull-to-refresh list. onViewCreated binds views by id, requests
 * the first page from the view model and attaches the refresh and scroll listeners. The view model
 * answers through setLiveVideos or setLayoutForNoConnection, and loadingData shows or hides a
 * blocking progress dialog. isLoading stops page requests from overlapping: addData and
 * fetchFirstPage set it, and setLiveVideos clears it. Each next page is requested at the size of
 * the view model's list, and the adapter is bound to that same list once.
 */
package com.tornevo.core.fragment;

import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.LiveVideosView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.LiveClassAdapter2;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;

import java.util.Objects;

import java.util.List;

import reporting.ErrorReporter;

public class NavigationLiveClassFragment extends CustomFragment implements LiveVideosView {

    private LinearLayout layout;
    private RecyclerView liveClassRecycler;
    private LiveClassAdapter2 liveClassAdapter;
    private LinearLayout liveClassLayout;
    private LinearLayout noNetworkLayout;
    private RelativeLayout noLiveClassCourse;
    private TextView title;
    private SwipeRefreshLayout liveClassSwipeRefresh;
    /**
     * Self-reference set in onViewCreated and passed to the view model as the callback; null
     * before then.
     */
    private NavigationLiveClassFragment liveClassesFragment;
    private NavigationLiveClassViewModel liveClassesViewModel;
    private ProgressDialog progressDialog;
    /**
     * Counts items received since the last first-page fetch; it is reset to 0 there and raised by
     * the size of each result.
     */
    private int startIndex = 0;
    /**
     * True while a page request is pending; addData ignores calls until setLiveVideos clears it.
     */
    private boolean isLoading = false;

    private String heading;

    /**
     * Public no-argument constructor for fragment recreation; the heading is then empty.
     */
    public NavigationLiveClassFragment() {
        this.heading = "";
    }

    public NavigationLiveClassFragment(String heading) {
        this.heading = heading;
    }

    public static void refreshLiveClasses(NavigationLiveClassFragment fragment) {
        fragment.fetchFirstPage();
    }

    /**
     * Static wrappers give outside code access to the private paging helpers.
     */
    public static void loadMoreLiveClasses(NavigationLiveClassFragment fragment) {
        fragment.addData();
    }

    public static boolean isLastItemVisible(NavigationLiveClassFragment fragment, RecyclerView recyclerView) {
        return fragment.isLastItem(recyclerView);
    }

    private void addData() {
        if (!this.isLoading) {
            this.isLoading = true;

            // The offset is the current list size; for example, with 20 items already held, the
            // request asks for items from index 20.
            this.liveClassesViewModel.fetchNavigationLiveClasses(this.liveClassesFragment, this.liveClassesViewModel.getLiveClassesList().size());

            this.liveClassAdapter.notifyDataSetChanged();
        }
    }

    // True once the position reported by the layout manager is three items before the end
    private boolean isLastItem(@NonNull RecyclerView recyclerView) {
        // The adapter must already be set here. An empty adapter never triggers loading. Example:
        // with 20 items this returns true only when position 17 is the last visible one.
        if(recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition();

            // -1 is the position the layout manager reports when no item is visible.
            return lastVisibleItemPosition != -1 && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 3;
        }

        return false;
    }

    private void fetchFirstPage() {
        this.startIndex = 0;
        // isLoading is set so that a scroll during the refresh cannot start a second request, and
        // startIndex restarts at 0.
        this.isLoading = true;
        this.liveClassesViewModel.fetchNavigationLiveClasses(this.liveClassesFragment, 0);
    }

    @Override
    public void loadingData(boolean isLoading) {
        ErrorReporter.reset();
        if (isLoading) {
            // A new dialog is created at each loading start and only the latest one is kept; it
            // cannot be dismissed with the back button.
            this.progressDialog = new ProgressDialog(this.getActivity());
            this.progressDialog.setMessage(this.getActivity().getResources().getString(R.string.loading_dialog_text));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            return;
        }

        // Null when no loading start has been reported yet.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_course_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.liveClassesFragment = this;
        this.layout = (LinearLayout) view.findViewById(R.id.customTabLayout);
        this.liveClassRecycler = (RecyclerView) view.findViewById(R.id.live_class_video_recycler);
        this.liveClassLayout = (LinearLayout) view.findViewById(R.id.live_class_video_linear_layout);
        this.noNetworkLayout = (LinearLayout) view.findViewById(R.id.no_network_layout);
        this.title = (TextView) view.findViewById(R.id.title);
        this.noLiveClassCourse = (RelativeLayout) view.findViewById(R.id.no_data_layout);
        this.liveClassSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        this.liveClassRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        this.liveClassesViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        if (AppUtils.isEmpty(this.heading)) {
            this.title.setVisibility(View.GONE);
        } else {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(this.heading);
        }
        this.title.setVisibility(View.GONE);
        // The first page is requested directly at offset 0, without setting isLoading.
        liveClassesViewModel.fetchNavigationLiveClasses(this, 0);

        this.liveClassSwipeRefresh.setOnRefreshListener(new FragmentRefreshListener(this, 4));

        this.liveClassRecycler.addOnScrollListener(new androidx.recyclerview.widget.w_2(this, 15));
    }

    @Override
    public void setLayoutForNoConnection() {
        // Hides the list and shows the no-network view, and stops the refresh spinner.
        this.liveClassSwipeRefresh.setRefreshing(false);
        this.liveClassLayout.setVisibility(View.GONE);
        this.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLiveVideos(List<NavigationLiveClassDataModel> liveVideosList) {
        // Cleared before the activity check, so paging can go on even when a result arrives after
        // the fragment has left its activity.
        this.isLoading = false;
        if (this.getActivity() == null) {
            return;
        }

        this.noNetworkLayout.setVisibility(View.GONE);
        this.liveClassSwipeRefresh.setRefreshing(false);

        // The view shown follows the view model's flag, not liveVideosList.
        if (this.liveClassesViewModel.isLiveClassPresent()) {
            this.liveClassLayout.setVisibility(View.VISIBLE);
            this.noLiveClassCourse.setVisibility(View.GONE);

            // The adapter is set once per view over the view model's list, which holds every page
            // received since the last refresh, so a further page is appended in place.
            if (this.liveClassRecycler.getAdapter() == null) {
                this.liveClassAdapter = new LiveClassAdapter2(this.liveClassesViewModel.getLiveClassesList(), this.getActivity(), false);
                this.liveClassRecycler.setAdapter(this.liveClassAdapter);
            }
            // Example: a first page of 10 and then a second page of 10 leave startIndex at 20.
            this.startIndex = this.startIndex + liveVideosList.size();

            this.liveClassAdapter.notifyDataSetChanged();
        } else {
            this.noLiveClassCourse.setVisibility(View.VISIBLE);
            this.liveClassLayout.setVisibility(View.GONE);
        }
    }

}
