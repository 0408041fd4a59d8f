package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.ExamSpecialModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Exam specials a page at a time, each with its date and views: a null entry is the loading row
 * at the end. A special opens to watch; loadMoreListener asks for the next page.
 */
public class SpecialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ExamSpecialModel> specials = new ArrayList<>();
    public SwipeRefreshLayout.OnRefreshListener loadMoreListener;
    public WatchClickListener watchClickListener;
    public boolean isLoading = false;

    /**
     * Asks for the next page, once at a time.
     */
    public void loadMore() {
        if (!isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onRefresh();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return specials.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExamSpecialModel special = specials.get(position);
        if (special == null) {
            return;
        }
        ((RowHolder) holder).bind(special.getTitle(), special.getDateAndTime() + " · " + special.getViews() + " views",
                v -> watchClickListener.onWatchClick(special));
    }

    @Override
    public int getItemCount() {
        return specials.size();
    }

    /**
     * The current-affairs videos' settings: the list they start from, how near the end the next
     * page is asked for, and whether there is one.
     */
    public List<ExamSpecialModel> items = new ArrayList<>();
    public int loadMoreThreshold;
    public boolean canLoadMore = true;
}
