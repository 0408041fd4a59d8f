/*
 * Holds one currency entry: its name, price, change and percent change, each kept as the text the
 * server sent. Nothing here parses these values, so any sign or symbol in them reaches the caller
 * unchanged.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A currency pair's rate (USD/INR ...) and the day's change.
 */
public class CurrencyModel {
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("change")
    private String change;
    @SerializedName("percent_change")
    private String percentChange;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getChange() {
        return change;
    }

    public String getPercentChange() {
        return percentChange;
    }
}
