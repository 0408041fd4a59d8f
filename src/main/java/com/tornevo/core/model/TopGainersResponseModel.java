/*
 * Carries the response status and message next to the data list of gainers. The list is null when
 * the data key is absent, so check it before iterating.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The server's top gainers of the day.
 */
public class TopGainersResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<TopGainerX> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TopGainerX> getData() {
        return data;
    }
}
