/*
 * Gson fills the five fields from their snake_case keys. Price and the changes stay as the
 * server's strings, so any arithmetic needs parsing first.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A listed share, as the share search finds it and its page shows it.
 */
public class AllShareModel {
    @SerializedName("ticker_id")
    private String tickerId;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("price")
    private String price;
    @SerializedName("change")
    private String change;
    @SerializedName("percent_change")
    private String percentChange;

    /**
     * Named getTicker_id although the field is tickerId; callers use this name as it stands.
     */
    public String getTicker_id() {
        return tickerId;
    }

    public String getCompanyName() {
        return companyName;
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
