package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The address of a purchase's invoice.
 */
public class PurchaseInvoiceResponse {
    @SerializedName("data")
    private String url;

    public String getUrl() {
        return url;
    }
}
