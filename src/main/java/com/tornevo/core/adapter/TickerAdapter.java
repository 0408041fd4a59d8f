package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.model.SensexNiftyResponseModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The market ticker: each index with its price and the day's change.
 */
public class TickerAdapter extends RowAdapter<SensexNiftyResponseModelItem> {
    private final Activity activity;
    private final List<SensexNiftyResponseModelItem> items = new ArrayList<>();

    public TickerAdapter(Activity activity) {
        this.activity = activity;
    }

    public List<SensexNiftyResponseModelItem> getItems() {
        return items;
    }

    /**
     * Shows these items in place of the ones shown.
     */
    public void setItems(List<SensexNiftyResponseModelItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows these items after the ones shown.
     */
    public void addItems(List<SensexNiftyResponseModelItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, SensexNiftyResponseModelItem item) {
        holder.bind(item.getName(), Rows.price(item.getPrice(), item.getChange(), item.getPercentChange()), null);
    }

    @Override
    protected List<SensexNiftyResponseModelItem> items() {
        return items;
    }
}
