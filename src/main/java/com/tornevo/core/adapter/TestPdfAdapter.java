package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.ArrayList;
import java.util.List;

import app.handlers.AppSettings;

/**
 * A test series' PDF tests (a null entry is the loading row): a test opens its paper, Attempt (or
 * Reattempt, once its sheet is handed in) asks the server for its attempts, Result shows its
 * results. A test opens when the series is bought or the test is free; otherwise it says locked.
 */
public class TestPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TestPdfModel> items = new ArrayList<>();
    public AppSettings appSettings;
    private final Activity activity;
    private final TestSeriesModel testSeries;
    private final String isPurchased;
    private final TestPdfListener listener;
    private boolean hasFooter;

    public TestPdfAdapter(Activity activity, TestSeriesModel testSeries, String isPurchased, TestPdfListener listener) {
        this.activity = activity;
        this.testSeries = testSeries;
        this.isPurchased = isPurchased;
        this.listener = listener;
    }

    public List<TestPdfModel> getItems() {
        return items;
    }

    public void setItems(List<TestPdfModel> items) {
        this.items = items;
    }

    /**
     * Whether the list ends in a loading row while its next page comes.
     */
    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestPdfModel item = items.get(position);
        if (item == null) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        boolean locked = isLocked(item);
        String state = activity.getString(locked ? R.string.content_locked
                : "1".equals(isPurchased) ? R.string.purchased : R.string.free);
        row.bind(item.getTitle(), activity.getString(R.string.test_pdf_questions, item.getQuestions(), state), v -> openPaper(item));
        if (locked) {
            return;
        }
        TestOmrModel omr = listener.isTestOMRPresent(item) ? listener.getTestOmr(item) : null;
        boolean handedIn = omr != null && omr.getCompleted();
        row.action.setVisibility(View.VISIBLE);
        row.action.setText(handedIn ? R.string.test_pdf_reattempt : R.string.attempt_test);
        row.action.setOnClickListener(v -> listener.checkAttempts(item, handedIn));
        if ("1".equals(item.getShowResult())) {
            row.secondAction.setVisibility(View.VISIBLE);
            row.secondAction.setText(R.string.test_pdf_result);
            row.secondAction.setOnClickListener(v -> listener.showOmrResult(item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean isLocked(TestPdfModel item) {
        return !"1".equals(isPurchased) && !"1".equals(item.getFreeFlag());
    }

    /**
     * The test's paper in the PDF viewer; a locked test says so.
     */
    private void openPaper(TestPdfModel item) {
        if (isLocked(item)) {
            Toast.makeText(activity, activity.getString(R.string.test_pdf_locked, testSeries.getTitle()), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                .putExtra("url", item.getPdfLink()).putExtra("title", item.getTitle()));
    }
}
