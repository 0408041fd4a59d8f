/*
 * Base for the adapters with one view type: a subclass supplies its list through items() and fills
 * a RowHolder in bind, while this class creates the holders and picks the item for each position.
 * items() is read on every count and every bind, so a subclass that swaps its list sees the change
 * at the next redraw.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list shown a RowHolder an item.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowHolder> {

    protected abstract List<T> items();

    protected abstract void bind(RowHolder holder, T item);

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // A null entry is passed to bind as it is, so a subclass with loading rows has to handle
        // null there.
        bind(holder, items().get(position));
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    /**
     * Shows the items again after they changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
