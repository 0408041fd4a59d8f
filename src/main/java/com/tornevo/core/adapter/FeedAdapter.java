/*
 * Draws the public items list. A null entry gets a loading row, and any post gets a row with its
 * title and description that passes the post to the feed view on a tap.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FeedDataModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.FeedView;

/**
 * The feed's posts by title and text; a null entry is the loading row at the end. A tap hands
 * the post to the feed.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FeedDataModel> items = new ArrayList<>();
    private final FeedView feedView;

    public FeedAdapter(FeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks the loading row; every other entry is type 0.
        return items.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 always yields a RowHolder, which makes the cast in onBindViewHolder hold.
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedDataModel post = items.get(position);
        // The loading row has nothing to bind.
        if (post != null) {
            ((RowHolder) holder).bind(post.getTitle(), post.getDescription(), v -> feedView.click(post));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
