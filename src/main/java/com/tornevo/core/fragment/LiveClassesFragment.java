/*
 * Shows live classes grouped into tabbed sections, with a list of the selected section's classes
 * below the tabs. onCreateView binds the views, and onViewCreated then creates the ViewModel and
 * starts the fetch, so the callbacks setSection, setLiveVideos and setLayoutForNoConnection can
 * rely on those views. Pull-to-refresh, swipes on the list and tab selection are handled by
 * separate listener classes. Those classes reach private state through the static accessors.
 * Swipes move the selected tab and ask the ViewModel for the classes of the new position.
 */
package com.tornevo.core.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.LiveVideosView2;
import config.AppConfig;

import com.tornevo.core.R;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.adapter.LiveClassAdapter;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.utils.ContextHelper;
import com.tornevo.core.viewmodel.LiveClassesViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class LiveClassesFragment extends CustomFragment implements LiveVideosView2 {

    private static final String TAG = "LiveClassesFragment";

    private TabLayout liveClassTab;
    private RecyclerView liveClassList;
    private ArrayList<String> sectionList;
    private LinearLayout noNetworkLayout, layout, liveClassLayout;
    private SwipeRefreshLayout liveClassSwipeRefresh;
    private LiveClassAdapter liveClassAdapter;
    /**
     * Holds this fragment; it is assigned in both onCreateView and onViewCreated and is passed to
     * the ViewModel and the adapter as their callback.
     */
    private LiveClassesFragment liveClassesFragment;
    private LiveClassesViewModel liveClassesViewModel;
    private TabPagerAdapter tabPagerAdapter;
    private RelativeLayout noLiveClassCourse;
    private ProgressDialog progressDialog;
    private TabSelectedListener tabSelectedListener;

    // Accessors used by the listener classes of this package.
    public static LiveClassesFragment getLiveClassesFragment(LiveClassesFragment fragment) {
        return fragment.liveClassesFragment;
    }

    public static LiveClassesViewModel getLiveClassesViewModel(LiveClassesFragment fragment) {
        return fragment.liveClassesViewModel;
    }

    /**
     * Lets a gesture listener outside this class trigger the private swipe handling.
     */
    public static void performSwipeLeft(LiveClassesFragment fragment) {
        fragment.swipeLeft();
    }

    public static void performSwipeRight(LiveClassesFragment fragment) {
        fragment.swipeRight();
    }

    /**
     * The lint suppression covers the OnTouchListener set on the list without a matching
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_classes2, container, false);

        liveClassesFragment = this;

        liveClassTab = view.findViewById(R.id.live_class_tab);
        layout = view.findViewById(R.id.lay_course);
        liveClassList = view.findViewById(R.id.live_class_list);
        liveClassLayout = view.findViewById(R.id.cLayout);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noLiveClassCourse = view.findViewById(R.id.no_live_class_layout);

        liveClassSwipeRefresh = view.findViewById(R.id.srlCourse);
        // Refresh handling is delegated to CourseRefreshListener, which receives this fragment.
        liveClassSwipeRefresh.setOnRefreshListener(new CourseRefreshListener(this, 15));

        liveClassList.setOnTouchListener(new SwipeGestureListener(this, getActivity()));

        return view;
    }

    /**
     * Moves one tab forward unless the last tab is already selected, then reloads whatever
     * position is selected. With 4 tabs and position 3 selected, nothing moves and section 3 is
     * fetched again.
     */
    private void swipeLeft() {
        if (liveClassTab.getSelectedTabPosition() < liveClassTab.getTabCount() - 1) {
            liveClassTab.getTabAt(liveClassTab.getSelectedTabPosition() + 1).select();
        }
        liveClassesViewModel.getLiveClassBySection(liveClassesFragment, liveClassTab.getSelectedTabPosition());
    }

    /**
     * Mirror of swipeLeft: at position 0 the tab stays put, but section 0 is still reloaded.
     */
    private void swipeRight() {
        if (liveClassTab.getSelectedTabPosition() > 0) {
            liveClassTab.getTabAt(liveClassTab.getSelectedTabPosition() - 1).select();
        }
        liveClassesViewModel.getLiveClassBySection(liveClassesFragment, liveClassTab.getSelectedTabPosition());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        liveClassesFragment = this;
        // Using ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes but not removal of the fragment.
        liveClassesViewModel = new ViewModelProvider(this).get(LiveClassesViewModel.class);
        liveClassesViewModel.fetchAllLiveVideos(this);
    }

    @Override
    public void setLayoutForNoConnection() {
        // Stops the refresh spinner and swaps the content for the no-network layout.
        liveClassSwipeRefresh.setRefreshing(false);
        liveClassLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLiveVideos(ArrayList<NavigationLiveClassDataModel> liveVideos) {
        // Returns early once the fragment is detached, since the fetch result can arrive after the
        // activity is gone.
        if(getActivity() == null) return;

        noNetworkLayout.setVisibility(View.GONE);
        liveClassSwipeRefresh.setRefreshing(false);

        // Whether anything is shown depends on the ViewModel's flag, not on the size of
        // liveVideos.
        if(liveClassesViewModel.isLiveClassPresent()){
            liveClassLayout.setVisibility(View.VISIBLE);
            noLiveClassCourse.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            // A fresh adapter is built on every callback, with its fields assigned directly; the
            // helper and the player intent use the application context.
            LiveClassAdapter adapter = new LiveClassAdapter();
            adapter.configValue = AppConfig.getConfig();
            adapter.liveClasses = liveVideos;
            adapter.activity = activity;
            adapter.liveClassListener = liveClassesFragment;
            if (activity != null) {
                adapter.contextHelper = new ContextHelper(activity.getApplicationContext());
                adapter.playerIntent = new Intent(activity.getApplicationContext(), LivePlayer1Activity.class);
            }
            liveClassAdapter = adapter;
            // The layout manager and adapter are replaced each time, and the list is then redrawn
            // in full.
            liveClassList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            liveClassList.setAdapter(liveClassAdapter);
            liveClassAdapter.notifyDataSetChanged();
        }else {
            noLiveClassCourse.setVisibility(View.VISIBLE);
            liveClassLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSection(ArrayList<String> sectionList, int selected) {
        // The list is stored before the detached check so that a later setTabView can index into
        // it.
        this.sectionList = sectionList;
        if (getActivity() == null) return;

        // Tabs are rebuilt from scratch in list order, so tab i shows sectionList.get(i).
        liveClassTab.removeAllTabs();
        for (int i = 0; i < sectionList.size(); i++) {
            liveClassTab.addTab(liveClassTab.newTab().setText(sectionList.get(i)));
        }

        // Here the adapter only supplies the selected and unselected tab views.
        tabPagerAdapter = new TabPagerAdapter(this, getActivity().getSupportFragmentManager(), liveClassTab.getTabCount());

        // Up to three sections get fixed-width tabs; four or more scroll horizontally.
        if (liveClassTab.getTabCount() <= 3) {
            liveClassTab.setTabMode(TabLayout.MODE_FIXED);
        } else {
            liveClassTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Every tab gets a custom view: the selected style when its index equals selected,
        // otherwise the unselected style. If selected is out of range, every tab is unselected.
        for (int i = 0; i < liveClassTab.getTabCount(); i++) {
            liveClassTab.getTabAt(i).setCustomView(null);
            if (i == selected) {
                liveClassTab.getTabAt(i).setCustomView(tabPagerAdapter.getSelectedTabView(sectionList.get(i)));
            } else {
                liveClassTab.getTabAt(i).setCustomView(tabPagerAdapter.getUnselectedTabView(sectionList.get(i)));
            }
        }

        // Removing the previous listener keeps repeated setSection calls from stacking listeners
        // that would each react to one tab change.
        if (tabSelectedListener != null) {
            liveClassTab.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabSelectedListener(this);
        liveClassTab.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Restyles the tabs so that only position looks selected. It needs an earlier setSection so
     * that tabPagerAdapter and sectionList exist and match the tab count.
     */
    public void setTabView(int position) {
        for (int i = 0; i < liveClassTab.getTabCount(); i++) {
            liveClassTab.getTabAt(i).setCustomView(null);
            if (i == position) {
                liveClassTab.getTabAt(i).setCustomView(tabPagerAdapter.getSelectedTabView(sectionList.get(i)));
            } else {
                liveClassTab.getTabAt(i).setCustomView(tabPagerAdapter.getUnselectedTabView(sectionList.get(i)));
            }
        }
    }

    public void startProgressBar() {
        if(getActivity() == null) return;

        // Each call creates a new non-cancelable dialog and replaces the stored reference;
        // stopProgressBar dismisses only the latest one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void stopProgressBar() {
        // The null check covers a stop that arrives before any start.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
