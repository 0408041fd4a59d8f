/*
 * Shows OMR attempts with two view types: a null entry in items becomes the shared loading row,
 * and any other entry a RowHolder. Callers add pages with addItems and can put in or take out the
 * null placeholder in the public items list themselves. Each title includes the title of
 * testOmrModel; if that field is null at bind time, that part of the title is empty.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultAttemptModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A PDF test's handed-in OMR attempts, each with its marks and counts (a null entry is the
 * loading row).
 */
public class OmrResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TestOmrResultAttemptModel> items = new ArrayList<>();
    public TestOmrModel testOmrModel;

    /**
     * Adds a page of attempts at the end.
     */
    public void addItems(List<TestOmrResultAttemptModel> attempts) {
        // notifyDataSetChanged redraws the whole list, not only the added range.
        items.addAll(attempts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on null; RowHolder.LOADING is 1, so real rows use 0 and the
        // two never clash.
        return items.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestOmrResultAttemptModel attempt = items.get(position);
        if (attempt == null) {
            // A loading row has no data to bind.
            return;
        }
        // The cast holds because any non-null entry got view type 0, and with it a RowHolder.
        RowHolder row = (RowHolder) holder;
        String title = row.itemView.getContext().getString(R.string.omr_attempt_title, attempt.getAttemptNo(),
                testOmrModel == null ? "" : testOmrModel.getTitle());
        // One string resource formats the marks out of the total, the correct, wrong and skipped
        // counts, and the time the attempt was submitted.
        row.bind(title, row.itemView.getContext().getString(R.string.omr_attempt_counts, attempt.getMarks(), attempt.getTotalMarks(),
                attempt.getCorrect(), attempt.getWrong(), attempt.getSkipped(), attempt.getSubmittedAt()), null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
