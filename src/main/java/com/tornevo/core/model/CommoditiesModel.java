/*
 * Gson fills name, price, change and percent_change, the last going into percentChange. Every
 * value stays a String, so parse it before doing any arithmetic.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A commodity's price (gold, silver, crude ...) and the day's change.
 */
public class CommoditiesModel {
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
