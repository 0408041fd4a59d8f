package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.model.TopLooser;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's top losers: each share by company, with its ticker, price and change; a tap opens its detail.
 * viewAll tells a full list from the home's short one.
 */
public class TopLoosersAdapter extends RowAdapter<TopLooser> {
    private final Activity activity;
    private final TopGainerClickListener listener;
    public final boolean viewAll;
    private List<TopLooser> items = new ArrayList<>();

    public TopLoosersAdapter(Activity activity, TopGainerClickListener listener, boolean viewAll) {
        this.activity = activity;
        this.listener = listener;
        this.viewAll = viewAll;
    }

    public List<TopLooser> getItems() {
        return items;
    }

    public void setItems(List<TopLooser> items) {
        this.items = items;
    }

    @Override
    protected void bind(RowHolder holder, TopLooser share) {
        holder.bind(share.getCompanyName(), share.getTicker_id() + " · " + Rows.price(share.getPrice(), share.getChange(), share.getPercentChange()),
                v -> listener.viewShareDetail(share));
    }

    @Override
    protected List<TopLooser> items() {
        return items;
    }
}
