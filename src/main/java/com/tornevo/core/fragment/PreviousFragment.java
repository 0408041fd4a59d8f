/*
 * Shows a paged list of exam specials in a RecyclerView and opens a watch screen when an item is
 * tapped. onViewCreated builds the adapter, adds an endless-scroll listener when the layout
 * manager is linear, and requests the first page through populateData, whose response goes to a
 * CourseRefreshListener. To load more, invokeLoadMore appends a null placeholder row and then runs
 * a ContentsRefreshTask after a delay. invokeInitialLoad then clears the placeholder and requests
 * again using the current list size plus ten. The static access methods let those helper classes
 * reach this fragment's private state.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PreviousFragmentBinding;

import com.tornevo.core.activity.EPSpecialWatchActivity;
import com.tornevo.core.activity.EndlessScrollListener;
import com.tornevo.core.adapter.SpecialsAdapter;
import com.tornevo.core.adapter.WatchClickListener;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.utils.LoginManager;

import tasks.ContentsRefreshTask;
import viewbinding.BindingInflater;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class PreviousFragment extends CustomFragment implements WatchClickListener {
    private static final String TAG = "PreviousFragment";
    private PreviousFragmentBinding binding;
    private Activity activity;
    private RelativeLayout noDataLayout;
    private TextView noDataText;

    private SpecialsAdapter recyclerViewAdapter;
    private boolean isLoading = false;
    /**
     * Shared with the helper classes through accessSpecials and accessSetSpecials; a null entry
     * stands for the loading row that invokeLoadMore appends.
     */
    private List<ExamSpecialModel> specials = new ArrayList<>();
    private int count = 0;
    private LoginManager loginManager;

    // Accessors used by the listener and callback classes of this fragment
    public static void accessInitialLoad(PreviousFragment fragment) {
        fragment.invokeInitialLoad();
    }

    public static void accessLoadMore(PreviousFragment fragment) {
        fragment.invokeLoadMore();
    }

    public static Activity accessActivity(PreviousFragment fragment) {
        return fragment.activity;
    }

    public static PreviousFragmentBinding accessBinding(PreviousFragment fragment) {
        return fragment.binding;
    }

    public static SpecialsAdapter accessAdapter(PreviousFragment fragment) {
        return fragment.recyclerViewAdapter;
    }

    public static List<ExamSpecialModel> accessSpecials(PreviousFragment fragment) {
        return fragment.specials;
    }

    public static void accessSetSpecials(PreviousFragment fragment, List<ExamSpecialModel> specials) {
        fragment.specials = specials;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the helper returns a PreviousFragmentBinding; the binding is kept so
        // later methods can reach the recycler view and the progress bar.
        binding = (PreviousFragmentBinding) BindingInflater.inflate(container, inflater, 2131558976);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        noDataLayout = view.findViewById(R.id.empty_state);
        noDataText =view.findViewById(2131363429);
        RecyclerView recyclerView = binding.recyclerView;
        SpecialsAdapter recyclerViewAdapter = new SpecialsAdapter();
        // The scroll listener needs a LinearLayoutManager (or a subclass of it); with any other
        // manager, scrolling never adds this listener and triggers no further pages.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            EndlessScrollListener scrollListener = new EndlessScrollListener(recyclerViewAdapter, linearLayoutManager, 2);
            recyclerView.addOnScrollListener(scrollListener);
        }
        this.recyclerViewAdapter = recyclerViewAdapter;

        this. loginManager = new LoginManager(requireContext());

        // count is still 0 here, so the first request passes "0", and it starts before the adapter
        // is attached.
        populateData(count);
        binding.recyclerView.setAdapter(recyclerViewAdapter);
        // Both callbacks are set after setAdapter, so the adapter can call back into this fragment
        // for more items and for item taps.
        recyclerViewAdapter.loadMoreListener = new FragmentRefreshListener(this, 13);
        recyclerViewAdapter.watchClickListener = this;
    }

    /**
     * Appends a loading placeholder and loads the next page after a short delay.
     */
    private void invokeLoadMore() {
        // The placeholder must be the last element, because invokeInitialLoad reports its removal
        // at the end of the list.
        specials.add(null);
        recyclerViewAdapter.notifyItemInserted(specials.size() - 1);
        // The no-argument Handler posts to the calling thread's Looper, so this must run on a
        // thread that has one; the task runs after 2000 ms.
        new Handler().postDelayed(new ContentsRefreshTask(this, 15), 2000);
    }

    private void invokeInitialLoad() {
        androidx.fragment.app.a_2.r(1, specials);
        // Reports a removal at index specials.size(), which is the old last slot once the list is
        // one shorter: 10 items plus the placeholder (size 11) become size 10, so index 10 is
        // notified.
        recyclerViewAdapter.notifyItemRemoved(specials.size());
        // The next request uses the loaded count plus ten: with 10 items loaded, the call passes
        // "20".
        populateData(specials.size() + 10);
        // The adapter's loading flag is cleared only after the next request has started.
        recyclerViewAdapter.isLoading = false;
    }

    @Override
    public void onWatchClick(ExamSpecialModel exam) {
        // Hides the progress bar that populateData shows before leaving for the watch screen.
        binding.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(requireActivity(), EPSpecialWatchActivity.class);
        // The chosen exam travels under the key "data", and the watch activity must read back that
        // same key.
        intent.putExtra("data", exam);
        startActivity(intent);
    }

    private void populateData(int count) {
        // Shown on every request; this method never hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance(getContext()).getApi().getExamSpecial(String.valueOf(count)).enqueue((retrofit2.Callback) new CourseRefreshListener(this, 18));
    }

    /**
     * Precondition: onViewCreated must already have run, since noDataLayout is looked up there.
     */
    public void showNoDataLayout(boolean status){
        if(status){
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
