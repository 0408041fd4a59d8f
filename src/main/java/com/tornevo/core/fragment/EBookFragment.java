/*
 * Lists e-books in a pull-to-refresh recycler, switching between loading, error and list panels.
 * onViewCreated binds the view model and preferences, then calls loadLayout, which a swipe also
 * triggers. The view model answers through the ListDataView callbacks setData or noData. When the
 * fragment is built with onlyPaid true, setData runs the list through filterPaidEBooks before
 * handing it to a new StudyMaterialAdapter.
 */
package com.tornevo.core.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RefreshListBinding;
import app.callback.ListDataView;
import config.AppConfig;

import com.tornevo.core.R;
import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.ArrayList;
import java.util.List;

public class EBookFragment extends CustomFragment implements ListDataView {

    private RefreshListBinding binding;
    private final AppConfig configHelper = AppConfig.instance;
    private StudyMaterialViewModel viewModel;
    private StudyMaterialAdapter mAdapter;
    private List<StudyModel> eBookList;
    protected SharedPreferences sharedpreferences;
    /**
     * When true, setData shows only the books that filterPaidEBooks keeps; it is set only through
     * the one-argument constructor.
     */
    private boolean onlyPaid = false;

    public EBookFragment() {
    }

    public EBookFragment(boolean onlyPaid) {
        this.onlyPaid = onlyPaid;
    }

    /**
     * Keeps the books the user can open: free status 1, purchased status 1, or a non-empty price
     * of 0. A book with no free status is kept unchecked, and input order is preserved. Example:
     * free "0", purchased "0", price "0" is kept, while free "0", purchased "0", price "199" is
     * dropped.
     */
    private List<StudyModel> filterPaidEBooks(@NonNull List<StudyModel> allEBooks) {
        List<StudyModel> paidEBooks = new ArrayList<>();

        for (StudyModel book : allEBooks) {
            if (book.getFreeStatus() != null) {
                boolean isAvailable = (Integer.parseInt(book.getFreeStatus()) == 1 ||
                        Integer.parseInt(book.getPurchasedStatus()) == 1 ||
                        (!AppUtils.isEmptyString(book.getPrice()) && Integer.parseInt(book.getPrice()) == 0));
                if (isAvailable) {
                    paidEBooks.add(book);
                }
            } else {
                paidEBooks.add(book);
            }

        }

        return paidEBooks;
    }

    /**
     * Without a connection it stops the spinner and shows the no-internet error panel instead of
     * requesting data.
     */
    private void loadLayout() {
        if (AppUtils.isInternetConnected(getContext())) {
            binding.swipeRefresh.setRefreshing(true);
            ((TextView) binding.loadingState.messageText).setText(getContext().getResources().getString(R.string.fetching_books));
            binding.recyclerView.setVisibility(View.GONE);
            binding.errorState.layout.setVisibility(View.GONE);
            ((RelativeLayout) binding.loadingState.layout).setVisibility(View.VISIBLE);
            // PDF mode requests through getPDF and leaves the stored material type untouched.
            // Otherwise type "1" is requested and also saved under STUDY_MATERIAL_TYPE.
            if (AppConfig.isPdfMode()) {
                viewModel.getPDF(String.valueOf(1), this);
            } else {
                viewModel.getStudyMaterialsByType(String.valueOf(1), this);
                sharedpreferences.edit().putString("STUDY_MATERIAL_TYPE", String.valueOf(1)).apply();
            }
        } else {
            binding.swipeRefresh.setRefreshing(false);
            binding.errorState.messageText.setText(getContext().getResources().getString(R.string.no_internet_desc));
            ((RelativeLayout) binding.loadingState.layout).setVisibility(View.GONE);
            binding.errorState.layout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void noData() {
        // Reuses the loading panel as the empty-state panel by swapping its message to the
        // no-books text.
        binding.swipeRefresh.setRefreshing(false);
        ((TextView) binding.loadingState.messageText).setText(AppUtils.getString(R.string.no_book_found_text));
        ((RelativeLayout) binding.loadingState.layout).setVisibility(View.VISIBLE);
        binding.errorState.layout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RelativeLayout) binding.loadingState.layout).setVisibility(View.GONE);
        // The view model and preferences must exist before loadLayout runs, since it calls both.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        sharedpreferences = AppUtils.getSharedPreferences(getActivity());
        this.loadLayout();
        binding.swipeRefresh.setOnRefreshListener(this::loadLayout);
    }

    @Override
    public void setData(@NonNull List<StudyModel> eBookList) {
        binding.swipeRefresh.setRefreshing(false);
        // The filtered list replaces the field, so the adapter and the isEmpty check below both
        // see the filtered result.
        this.eBookList = onlyPaid ? filterPaidEBooks(eBookList) : eBookList;
        // A new adapter is created on every delivery, including refreshes, rather than updating
        // the old one.
        mAdapter = new StudyMaterialAdapter(getActivity(), this.eBookList, false, this, this);
        binding.recyclerView.setAdapter(this.mAdapter);
        mAdapter.notifyDataSetChanged();
        ((RelativeLayout) binding.loadingState.layout).setVisibility(View.GONE);
        binding.errorState.layout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty list, for example one where every book was filtered out, shows the
        // empty-state panel instead of the empty recycler.
        if (this.eBookList.isEmpty()) {
            noData();
        }
    }
}
