/*
 * Shows one list as either commodities or currencies, by type. Each row has the name as its title
 * and a price-and-change line from Rows.price as its subtitle, with no tap action. The items start
 * as an empty list and are replaced through setItems.
 */
package com.tornevo.core.adapter;

import android.app.Activity;

import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Commodities (type 0) or currencies (type 1), each with its price and the day's change.
 */
public class CommodityCurrencyAdapter extends RowAdapter<Object> {
    private final Activity activity;
    private final int type;
    /**
     * The list starts empty, so a list shown before setItems has no rows.
     */
    private List<?> items = new ArrayList<>();

    public CommodityCurrencyAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public List<?> getItems() {
        return items;
    }

    /**
     * Replacing the list does not notify the adapter here, so the caller has to refresh the view
     * afterwards.
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    protected void bind(RowHolder holder, Object item) {
        // Only 0 selects commodities; any other type treats every item as a CurrencyModel, and a
        // mismatched item fails the cast.
        if (type == 0) {
            CommoditiesModel commodity = (CommoditiesModel) item;
            holder.bind(commodity.getName(), Rows.price(commodity.getPrice(), commodity.getChange(), commodity.getPercentChange()), null);
        } else {
            CurrencyModel currency = (CurrencyModel) item;
            holder.bind(currency.getName(), Rows.price(currency.getPrice(), currency.getChange(), currency.getPercentChange()), null);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<Object> items() {
        // The unchecked cast only reads items as Objects for binding, so any element type passes
        // here.
        return (List<Object>) items;
    }
}
