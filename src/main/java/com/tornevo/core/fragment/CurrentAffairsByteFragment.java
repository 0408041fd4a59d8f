/*
 * Shows current-affairs bytes one by one in a vertical pager, loading them in batches.
 * onCreateView finds the views, resets the paging state and requests the batch at offset 0. The
 * view model returns each batch to setBytes, which appends it to one growing list and rebuilds the
 * pager adapter over the whole list. loadMore asks for the next batch until an empty batch sets
 * endReached. The touch and go-to-top listeners receive this fragment and can reach its view model
 * and layouts through the static getters.
 */
package com.tornevo.core.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.callback.PagedListView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ByteVerticalViewPager;
import com.tornevo.core.adapter.CurrentAffairBytesAdapter;
import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsByteFragment extends CustomFragment implements PagedListView {
    private static final String TAG = "CurrentAffairsByte";
    private CurrentAffairBytesAdapter currentAffairBytesAdapter;
    /**
     * Grows across batches, and each adapter built by setBytes is handed this same list instance.
     */
    private List<CurrentAffairBytesModel> currentAffairBytesModelList;
    /**
     * Becomes true after the first empty batch and blocks further loadMore requests until
     * onCreateView resets it.
     */
    private boolean endReached;
    private CurrentAffairsByteFragment currentAffairsByteFragment;
    /**
     * Set in onAttach; setBytes casts it to Activity, so the fragment must be attached to an
     * Activity.
     */
    private Context context;
    private CurrentAffairsViewModel currentAffairsViewModel;
    /**
     * Page index the pager returns to after each rebuild; loadMore sets it to page - 1.
     */
    private int currentItemPosition;
    private LinearLayout goToTop;
    private ByteVerticalViewPager byteVerticalViewPager;
    private LinearLayout swipeUp;


    public CurrentAffairsByteFragment() {
        this.currentItemPosition = 0;
        this.currentAffairBytesModelList = new ArrayList<>();
        this.endReached = false;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_affairs_byte, container, false);

        currentAffairsByteFragment = this;
        currentAffairsViewModel = new ViewModelProvider(currentAffairsByteFragment).get(CurrentAffairsViewModel.class);
        byteVerticalViewPager = view.findViewById(R.id.byteViewPager);
        goToTop = view.findViewById(R.id.goToTop);
        swipeUp = view.findViewById(R.id.swipeUpLayout);
        // The first request starts at offset 0, so earlier pages are dropped before it.
        currentAffairBytesModelList.clear();
        endReached = false;
        currentItemPosition = 0;
        currentAffairsViewModel.currentAffairBytes(currentAffairsByteFragment, 0);
        swipeUp.setVisibility(View.VISIBLE);
        byteVerticalViewPager.setOnTouchListener(new CurrentAffairsByteTouchListener(this));
        goToTop.setOnClickListener(new GoToTopClickListener(this,0));

        return view;
    }

    @Override
    public void loadMore(int totalItemsCount, int page) {
        if(!endReached) {
            // totalItemsCount is used as the next offset, so with 20 bytes loaded and page 3 the
            // request starts at 20 and the pager is later put back on item 2.
            currentItemPosition = page - 1;
            currentAffairsViewModel.currentAffairBytes(currentAffairsByteFragment, totalItemsCount);
        }
    }


    @Override
    public void setBytes(List list) {
        // An empty batch still rebuilds the adapter, but it marks the end so no more batches are
        // requested.
        if (list.size() == 0)
            endReached = true;
        currentAffairBytesModelList.addAll(list);
        Activity activity = (Activity) context;
        // The adapter is rebuilt and then moved to currentItemPosition, so the pager does not jump
        // back to the first byte after each batch.
        CurrentAffairBytesAdapter bytesAdapter = new CurrentAffairBytesAdapter();
        bytesAdapter.activity = activity;
        bytesAdapter.fragment = currentAffairsByteFragment;
        bytesAdapter.bytesList = currentAffairBytesModelList;
        bytesAdapter.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.currentAffairBytesAdapter = bytesAdapter;
        byteVerticalViewPager.setAdapter(currentAffairBytesAdapter);
        byteVerticalViewPager.setCurrentItem(currentItemPosition);
        currentAffairBytesAdapter.notifyDataSetChanged();
    }


    public void openLatestDialog() {
        // The go-to-top button is shown for every position except index 1.
        if (byteVerticalViewPager.getCurrentItem() != 1) {
            goToTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLayoutForApiError(String message) {

    }

    /**
     * Static accessors that let the separate listener classes read this fragment's private fields.
     */
    public static CurrentAffairsByteFragment getCurrentAffairsByteFragment(CurrentAffairsByteFragment currentAffairsByteFragment) {
        return currentAffairsByteFragment.currentAffairsByteFragment;
    }

    public static CurrentAffairsViewModel getCurrentAffairsViewModel(CurrentAffairsByteFragment currentAffairsByteFragment) {
        return currentAffairsByteFragment.currentAffairsViewModel;
    }

    public static LinearLayout getSwipeUp(CurrentAffairsByteFragment currentAffairsByteFragment) {
        return currentAffairsByteFragment.swipeUp;
    }

    public static LinearLayout getGoToTop(CurrentAffairsByteFragment currentAffairsByteFragment) {
        return currentAffairsByteFragment.goToTop;
    }

}
