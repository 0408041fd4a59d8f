/*
 * Carries the response status and message beside the data list of losers, each a TopLooser. The
 * list is null when data is absent from the JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The server's top losers of the day.
 */
public class TopLoosersResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<TopLooser> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TopLooser> getData() {
        return data;
    }
}
