/*
 * Carries status and message beside the data list of news items. The list keeps the order it has
 * in the JSON and is null when data is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The server's market news, newest first.
 */
public class TrendingNewsResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<TrendingNew> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TrendingNew> getData() {
        return data;
    }
}
