/*
 * Wraps a status, a message and one FeatureStocksDataModel; here "data" is a single object, not a
 * list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's featured shares.
 */
public class FeaturedStocksResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private FeatureStocksDataModel data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public FeatureStocksDataModel getData() {
        return data;
    }
}
