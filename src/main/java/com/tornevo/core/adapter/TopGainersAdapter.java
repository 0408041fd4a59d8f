package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.model.TopGainerX;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's top gainers: each share by company, with its ticker, price and change; a tap opens its detail.
 * viewAll tells a full list from the home's short one.
 */
public class TopGainersAdapter extends RowAdapter<TopGainerX> {
    private final Activity activity;
    private final TopGainerClickListener listener;
    public final boolean viewAll;
    private List<TopGainerX> items = new ArrayList<>();

    public TopGainersAdapter(Activity activity, TopGainerClickListener listener, boolean viewAll) {
        this.activity = activity;
        this.listener = listener;
        this.viewAll = viewAll;
    }

    public List<TopGainerX> getItems() {
        return items;
    }

    public void setItems(List<TopGainerX> items) {
        this.items = items;
    }

    @Override
    protected void bind(RowHolder holder, TopGainerX share) {
        holder.bind(share.getCompanyName(), share.getTicker_id() + " · " + Rows.price(share.getPrice(), share.getChange(), share.getPercentChange()),
                v -> listener.viewShareDetail(share));
    }

    @Override
    protected List<TopGainerX> items() {
        return items;
    }
}
