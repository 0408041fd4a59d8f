/*
 * Lists PDF notes for one category, page by page, in a RecyclerView. It requests the next page
 * when the user scrolls down to the last row and starts over on swipe-to-refresh. Each request
 * passes this fragment to the view model as a NotesCategoryView: loading toggles the progress bar,
 * setNotes appends a page or shows the empty layout, and setLayoutForNoResult swaps the list for
 * that layout. addData, clearAndReload and setNotes share requestedOffset, so an offset is asked
 * for only once until a reply arrives.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PdfNotesDynamicBinding;
import app.callback.NotesCategoryView;

import com.tornevo.core.adapter.PdfNotesAdapter;
import com.tornevo.core.adapter.StudyMaterialAdapter;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import java.util.Objects;

import java.util.List;

public class PDFNotesDynamicFragment extends CustomFragment implements NotesCategoryView {

    private PdfNotesDynamicBinding binding;

    private PDFNotesDynamicViewModel viewModel;

    /**
     * Stays empty when the no-argument constructor is used; only the one-argument constructor sets
     * it.
     */
    private String category = "";

    protected SharedPreferences sharedpreferences;
    private PdfNotesAdapter pdfNotesAdapter;
    private StudyMaterialAdapter studyMaterialAdapter;
    /**
     * -1 means no page request is pending; any other value is the offset asked for last.
     */
    private int requestedOffset = -1;

    public PDFNotesDynamicFragment() {}

    public PDFNotesDynamicFragment(String category) {
        super();
        this.category = category;
    }

    /**
     * Uses the number of loaded items as the next offset, so 20 loaded items request offset 20.
     * Scroll events arrive in bursts, and they return here early while that same offset is still
     * pending, so no duplicate request is sent.
     */
    private void addData() {
        int offset = this.pdfNotesAdapter.notesList.size();
        if (offset == requestedOffset)
            return;
        requestedOffset = offset;
        viewModel.getPDFNotesDynamicList(this, this.category, offset);
    }

    /**
     * Reads the size before clearing so the removal notice covers the old rows; 40 items remove
     * positions 0 to 39. The guard is reset and the list reloads from offset 0.
     */
    private void clearAndReload() {
        PdfNotesAdapter pdfNotesAdapter = this.pdfNotesAdapter;
        int size = pdfNotesAdapter.notesList.size();
        pdfNotesAdapter.notesList.clear();
        pdfNotesAdapter.notifyItemRangeRemoved(0, size);
        requestedOffset = -1;
        viewModel.getPDFNotesDynamicList(this, this.category, 0);
    }

    /**
     * Returns false for an empty list. Otherwise it is true only when the last visible position is
     * the final index, such as 19 of 20 items; -1, meaning nothing is visible, gives false. It
     * relies on the LinearLayoutManager set in onCreateView.
     */
    public boolean isLastItem(final RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() == 0) {
            return false;
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            return position != -1 && position == recyclerView.getAdapter().getItemCount() - 1;
        }
    }

    @Override
    public void loading(boolean isLoading) {
        this.binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup stores its id first, so when one returns null the chain stops and the
        // exception names that view.
        View view = inflater.inflate(2131558971, container, false);
        int id = R.id.empty_state;
        RelativeLayout noResultLayout = (RelativeLayout) com.bumptech.glide.d_2.g(R.id.empty_state, view);
        if (noResultLayout != null) {
            id = 2131363440;
            ImageView noResultImage = (ImageView) com.bumptech.glide.d_2.g(2131363440, view);
            if (noResultImage != null) {
                id = 2131363721;
                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.g(2131363721, view);
                if (progressBar != null) {
                    id = 2131363843;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131363843, view);
                    if (recyclerView != null) {
                        id = 2131364264;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.d_2.g(2131364264, view);
                        if (swipeRefresh != null) {
                            FrameLayout root = (FrameLayout) view;
                            this.binding = new PdfNotesDynamicBinding(root, noResultLayout, noResultImage, progressBar, recyclerView, swipeRefresh);
                            // The view model is scoped to this fragment. requireActivity throws if
                            // the fragment is not attached.
                            this.viewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
                            sharedpreferences = AppUtils.getSharedPreferences(requireActivity());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
                            this.binding.recyclerView.setLayoutManager(layoutManager);
                            this.pdfNotesAdapter = new PdfNotesAdapter(this.getActivity(), this, this);
                            this.binding.recyclerView.setAdapter(pdfNotesAdapter);
                            // The first page is requested without touching requestedOffset, so the
                            // guard is still -1 afterwards.
                            viewModel.getPDFNotesDynamicList(this, this.category, 0);
                            binding.swipeRefresh.setOnRefreshListener(() -> clearAndReload());

                            // Loads the next page once the last item comes into view
                            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    // dy > 0 limits loading to downward scrolls, so scrolling up
                                    // or a layout pass with dy 0 does not trigger a request.
                                    if (dy > 0 && isLastItem(recyclerView))
                                        addData();
                                }
                            });

                            return this.binding.getRoot();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void setLayoutForNoResult(String title) {
        // Runs the base handling with the title, then hides the list and shows the empty layout.
        super.setLayoutForNoResult(title);
        binding.noResultLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setNotes(List notes) {
        // The reply has come, so the next scroll may ask again.
        requestedOffset = -1;
        // Every reply, even an empty one, writes this value under the STUDY_MATERIAL_TYPE key.
        sharedpreferences.edit().putString("STUDY_MATERIAL_TYPE", "20").apply();
        if(binding.swipeRefresh.isRefreshing())
            binding.swipeRefresh.setRefreshing(false);
        // The empty layout appears only when nothing is loaded yet and the reply is empty. An
        // empty later page leaves the current rows showing, and any non-empty reply is appended in
        // the order replies arrive.
        if(pdfNotesAdapter.notesList.size() == 0 && AppUtils.isListEmpty(notes)) {
            setLayoutForNoResult(this.getString(2132018173));
        } else if(!AppUtils.isListEmpty(notes)) {
            binding.noResultLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            this.pdfNotesAdapter.addItems(notes);
        }
    }

    @Override
    public void setUniqueCategories(List uniqueCategories) {
        // Same flow as setNotes, but it adds to studyMaterialAdapter's list and redraws the whole
        // list. It does not reset requestedOffset.
        sharedpreferences.edit().putString("STUDY_MATERIAL_TYPE", "20").apply();
        if(binding.swipeRefresh.isRefreshing())
            binding.swipeRefresh.setRefreshing(false);
        if(studyMaterialAdapter.studyModels.size() == 0 && AppUtils.isListEmpty(uniqueCategories)) {
            setLayoutForNoResult(this.getString(2132018173));
        } else if(!AppUtils.isListEmpty(uniqueCategories)) {
            binding.noResultLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            studyMaterialAdapter.studyModels.addAll(uniqueCategories);
            studyMaterialAdapter.notifyDataSetChanged();
        }
    }
}
