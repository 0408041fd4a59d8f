/*
 * Lists market news with the title over its link. A tap on the row calls the listener's readNow,
 * and the Share button calls shareWithoutLinkNews, both with that row's news item. setItems keeps
 * the caller's list itself, not a copy, so the adapter reads whatever that list holds.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.model.TrendingNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Market news by title and link; a tap reads the news, Share shares it as text.
 */
public class TrendingNewsAdapter extends RowAdapter<TrendingNew> {
    private final Activity activity;
    private final DiscountViewListener listener;
    private List<TrendingNew> items = new ArrayList<>();

    public TrendingNewsAdapter(Activity activity, DiscountViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public List<TrendingNew> getItems() {
        return items;
    }

    public void setItems(List<TrendingNew> items) {
        this.items = items;
    }

    @Override
    protected void bind(RowHolder holder, TrendingNew news) {
        holder.bind(news.getTitle(), news.getLink(), v -> listener.readNow(news));
        // Set visible on every bind, so each row, recycled or not, shows Share.
        holder.action.setVisibility(View.VISIBLE);
        holder.action.setText(R.string.share);
        holder.action.setOnClickListener(v -> listener.shareWithoutLinkNews(news));
    }

    @Override
    protected List<TrendingNew> items() {
        return items;
    }
}
