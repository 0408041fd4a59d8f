package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A share's detail: its company, ticker, price and the day's change.
 */
public class ShareDetailsModel {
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

    public String getTickerId() {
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
