package com.tornevo.core.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.adapter.SpecialsAdapter;

/**
 * Asks the adapter for its next page when a scroll down brings the last row within threshold
 * rows of the end.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final SpecialsAdapter adapter;
    private final LinearLayoutManager layoutManager;
    private final int threshold;

    public EndlessScrollListener(SpecialsAdapter adapter, LinearLayoutManager layoutManager, int threshold) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - threshold) {
            adapter.loadMore();
        }
    }
}
