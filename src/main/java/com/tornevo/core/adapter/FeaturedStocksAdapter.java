/*
 * Shows each stock by company name, with its ticker followed by the price text that Rows.price
 * builds from the price, change and percent change.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.FeaturedStocksModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The featured stocks: each by company, with its ticker, price and change.
 */
public class FeaturedStocksAdapter extends RowAdapter<FeaturedStocksModel> {
    private List<FeaturedStocksModel> items = new ArrayList<>();

    public List<FeaturedStocksModel> getItems() {
        return items;
    }

    /**
     * Swaps in the caller's list by reference; no change is announced here.
     */
    public void setItems(List<FeaturedStocksModel> items) {
        this.items = items;
    }

    @Override
    protected void bind(RowHolder holder, FeaturedStocksModel stock) {
        holder.bind(stock.getCompanyName(), stock.getTicker_id() + " · " + Rows.price(stock.getPrice(), stock.getChange(), stock.getPercentChange()), null);
    }

    @Override
    protected List<FeaturedStocksModel> items() {
        return items;
    }
}
