/*
 * Shows a paged list of study materials of type "10", loaded through a fragment-scoped
 * StudyMaterialViewModel that reports back through this fragment's ListDataView callbacks, setData
 * and noData. loadLayout checks the network, shows a loading text and asks for offset "0";
 * pull-to-refresh clears the list and repeats that. addData appends a null loading row and asks
 * for the next offset, and setData drops that trailing row before appending the new page.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import app.callback.ListDataView;

import java.util.List;

public class CurrentAffairsPDFFragment extends CustomFragment implements ListDataView {

    private RecyclerView rcv;
    private TextView noInternet, noData;
    private LinearLayout noContentLayout;
    private SwipeRefreshLayout eBookRefresh;
    private StudyMaterialAdapter mAdapter;

    private StudyMaterialViewModel studyMaterialViewModel;

    /**
     * Set true when addData starts a next-page request and false when setData removes the loading
     * row.
     */
    private boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558894, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        rcv = view.findViewById(2131362531);
        rcv.setHasFixedSize(true);
        noInternet = view.findViewById(2131362537);
        noData = view.findViewById(2131362536);
        // Needs rcv found first, because it sets rcv's layout manager and adapter.
        initAdapter();
        eBookRefresh = view.findViewById(2131362538);
        noContentLayout = view.findViewById(2131363436);
        noContentLayout.setVisibility(View.GONE);
        loadLayout();
        // Clearing the items first means setData sees an empty list and treats the reply as a
        // first page.
        eBookRefresh.setOnRefreshListener(() -> {
            mAdapter.items.clear();
            mAdapter.notifyDataSetChanged();
            loadLayout();
        });

        rcv.addOnScrollListener(new androidx.recyclerview.widget.w_2(this, 4));
    }

    /**
     * Adds the loading row, then requests from the count of real items. With 20 items, the null
     * row makes the size 21 and the offset sent is "20".
     */
    private void addData() {
        // A null item stands for the loading row at the end of the list
        this.mAdapter.items.add(null);
        this.mAdapter.notifyItemInserted(this.mAdapter.items.size() - 1);
        isLoading = true;
        loadRecords(String.valueOf(this.mAdapter.items.size() - 1));
    }

    private void initAdapter() {
        // The adapter starts with an empty list that setData fills.
        mAdapter = new StudyMaterialAdapter(getActivity(), new java.util.ArrayList<>(), false, this, this);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(mAdapter);
    }

    /**
     * Offline, it stops the spinner and shows the no-internet text. Online, it shows the loading
     * text in the noData view with the list hidden, then requests the first page.
     */
    private void loadLayout() {
        if (!AppUtils.isNetworkAvailable()) {
            eBookRefresh.setRefreshing(false);
            noInternet.setText(getContext().getResources().getString(2132018182));
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        } else {
            eBookRefresh.setRefreshing(true);
            noData.setText(getContext().getResources().getString(2132018357));
            rcv.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            loadRecords("0");
        }
    }

    /**
     * The type is fixed at "10"; from is the item offset as a string.
     */
    private void loadRecords(String from) {
        this.studyMaterialViewModel.getStudyMaterialsByType("10", from, this);
    }

    @Override
    public void noData() {
        eBookRefresh.setRefreshing(false);
        noData.setText(getContext().getResources().getString(2132018173));
        noData.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        rcv.setVisibility(View.GONE);
    }

    @Override
    public void setData(List<StudyModel> data) {
        eBookRefresh.setRefreshing(false);
        // The empty message appears only when the page is empty and nothing is listed yet; an
        // empty later page keeps the rows already shown.
        if (AppUtils.isListEmpty(data) && mAdapter.items.size() == 0)
            noData();
        else {
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
            // Whenever the list already holds rows, its last entry is taken as addData's loading
            // row and removed. With 21 entries, index 20 is removed and notifyItemRemoved(20) is
            // sent.
            if (this.mAdapter.items.size() != 0) {
                this.mAdapter.items.remove(this.mAdapter.items.size() - 1);
                this.mAdapter.notifyItemRemoved(this.mAdapter.items.size());
                isLoading = false;
            }
            this.mAdapter.items.addAll(data);
            this.mAdapter.notifyDataSetChanged();
        }
    }
}
