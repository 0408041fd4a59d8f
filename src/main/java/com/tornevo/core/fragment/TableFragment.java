/*
 * Shows study materials of type 5 as an endless list. The first page is requested from position
 * "0", and when the last row is fully visible another page is requested from the current item
 * count. While a page loads, a null item sits at the end of the adapter's list as a loading row.
 * setData removes that row, appends the new items and, when a follow-up page comes back empty,
 * marks the end so scrolling stops requesting. isLoading keeps scrolling and pull-to-refresh from
 * starting a second request, and noData shows the empty message.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.TableBinding;
import app.callback.ListDataView;

import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.ArrayList;
import java.util.List;

public class TableFragment extends CustomFragment implements ListDataView {
    private TableBinding binding;
    protected SharedPreferences sharedpreferences;
    private StudyMaterialViewModel viewModel;
    /**
     * Its items list is changed directly by this fragment, which reports each change through
     * addItemAt, removeItemAt or refresh.
     */
    private StudyMaterialAdapter mAdapter;
    /**
     * True from addData until setData or noData runs; it blocks more page requests and refreshes
     * in the meantime.
     */
    private boolean isLoading = false;
    /**
     * Set when a follow-up page comes back empty and cleared only by reloadMaterials.
     */
    private boolean isLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131559011, null, false);
        // missingId is set to each ID before its lookup, so a null result makes the exception
        // below name that view; all seven views are required.
        int missingId = 2131362531;
        RecyclerView recycler = (RecyclerView) com.bumptech.glide.d_2.g(2131362531, view);
        if (recycler != null) {
            missingId = 2131362536;
            TextView firstText = (TextView) com.bumptech.glide.d_2.g(2131362536, view);
            if (firstText != null) {
                missingId = 2131362537;
                TextView secondText = (TextView) com.bumptech.glide.d_2.g(2131362537, view);
                if (secondText != null) {
                    missingId = 2131362538;
                    SwipeRefreshLayout swipe = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(2131362538, view);
                    if (swipe != null) {
                        missingId = R.id.no_data_image;
                        ImageView image = (ImageView) com.bumptech.glide.d_2.g(R.id.no_data_image, view);
                        if (image != null) {
                            missingId = 2131363435;
                            TextView message = (TextView) com.bumptech.glide.d_2.g(2131363435, view);
                            if (message != null) {
                                missingId = 2131363436;
                                LinearLayout noDataContainer = (LinearLayout) com.bumptech.glide.d_2.g(2131363436, view);
                                if (noDataContainer != null) {
                                    // The layout's root must be a ConstraintLayout for this cast.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new TableBinding(root, recycler, firstText, secondText, swipe,
                                            image, message, noDataContainer);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedpreferences = AppUtils.getSharedPreferences(getActivity());
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        initAdapter();
        // The second argument is the start position: "0" here and on refresh, and the real item
        // count in addData.
        viewModel.getStudyMaterialsByType(String.valueOf(5),"0",  this  );
        binding.swipe.setOnRefreshListener(() -> reloadMaterials());
        sharedpreferences.edit().putString("STUDY_MATERIAL_TYPE", String.valueOf(5)).apply();
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading && !isLastPage) {
                    // The listener runs on every scroll, but a request starts only when the last
                    // list position is fully visible. Example: with 20 items, position 19 fully on
                    // screen triggers addData.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.items.size() - 1){
                        addData();
                    }
                }
            }
        });
    }

    private void addData() {
        // The null becomes the loading row, and the offset sent is the size without it. Example:
        // 20 items become 21, addItemAt(20) is reported and the request starts at "20".
        mAdapter.items.add(null);
        mAdapter.addItemAt(mAdapter.items.size() - 1);
        isLoading = true;
        viewModel.getStudyMaterialsByType(String.valueOf(5), String.valueOf(mAdapter.items.size() - 1),  this  );
    }

    private void reloadMaterials() {
        // A refresh during a page load is dropped and its spinner stopped at once.
        if (isLoading) {
            binding.swipe.setRefreshing(false);
            return;
        }
        // Clearing the items and the last-page flag lets paging start over from "0".
        isLastPage = false;
        mAdapter.items.clear();
        mAdapter.refresh();
        viewModel.getStudyMaterialsByType(String.valueOf(5),"0",  this  );
    }



    @Override
    public void setData(@NonNull List<StudyModel> list) {
        binding.swipe.setRefreshing(false);
        // Only an empty result with no items shown triggers the empty state; an empty follow-up
        // page takes the else branch and just ends paging.
        if (AppUtils.isEmptyList(list) && mAdapter.items.size() == 0) {
            noData();
        } else {
            binding.recycler.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            binding.firstText.setVisibility(View.GONE);
            binding.secondText.setVisibility(View.GONE);
            // With items present this is a follow-up page, so the last item is the null loading
            // row from addData. Removing it from the list first leaves the size equal to its old
            // index: 21 items become 20, and removeItemAt(20) is reported.
            if (mAdapter.items.size() != 0) {
                mAdapter.items.remove(mAdapter.items.size() - 1);
                mAdapter.removeItemAt(mAdapter.items.size());
                isLoading = false;
                // An empty page means there is nothing more, so the scroll listener stops calling
                // addData.
                isLastPage = AppUtils.isEmptyList(list);
            }
            mAdapter.items.addAll(list);
            mAdapter.refresh();
        }
    }

    @Override
    public void noData() {
        // A failed page ends here too, so a refresh is taken again.
        isLoading = false;
        binding.container.setVisibility(View.VISIBLE);
        // The empty message comes from a fixed string resource.
        binding.message.setText(AppUtils.getString(2132018173));
        binding.firstText.setVisibility(View.GONE);
        binding.secondText.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // Starts with an empty list that pages are appended to.
        mAdapter = new StudyMaterialAdapter(getActivity(), new ArrayList<>(), false, null, this);
        // setHasFixedSize tells RecyclerView that item changes don't alter its own size, so it can
        // skip a full relayout on each update.
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new LinearLayoutManager(binding.recycler.getContext()));
        binding.recycler.setAdapter(mAdapter);
    }
}
