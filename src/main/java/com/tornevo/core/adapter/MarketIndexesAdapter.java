/*
 * Shows market index tiles as plain rows through RowAdapter, each with its title and an empty
 * subtitle, and turns a tap into one of three listener calls chosen by the tile's id. The screen
 * owns the list through setItems and getItems; since items() returns the same field, the adapter
 * reads whichever list was set last.
 */
package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.model.IndexesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The market tiles by title; a tap goes to its section: "2" the top gainers, "3" the top losers,
 * "4" the news.
 */
public class MarketIndexesAdapter extends RowAdapter<IndexesModel> {
    private final Activity activity;
    private final TileClickListener2 listener;
    private List<IndexesModel> items = new ArrayList<>();

    public MarketIndexesAdapter(Activity activity, TileClickListener2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public List<IndexesModel> getItems() {
        return items;
    }

    /**
     * Swaps the list without any change notice, so the rows are redrawn only after refresh or
     * another notify call.
     */
    public void setItems(List<IndexesModel> items) {
        this.items = items;
    }

    @Override
    protected void bind(RowHolder holder, IndexesModel index) {
        holder.bind(index.getTitle(), "", v -> {
            // The id is read when the tile is tapped, not when it is bound; an id other than 2, 3
            // or 4 makes the tap do nothing.
            if ("2".equals(index.getId())) {
                listener.goToTopGainers();
            } else if ("3".equals(index.getId())) {
                listener.gotoTopLoosers();
            } else if ("4".equals(index.getId())) {
                listener.goToTrendingNewsLists();
            }
        });
    }

    @Override
    protected List<IndexesModel> items() {
        return items;
    }
}
