/*
 * Gson fills status, message and the data list from same-named keys. Each stays null when its key
 * is missing, so check data before iterating.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The server's commodity prices.
 */
public class CommoditiesResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<CommoditiesModel> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CommoditiesModel> getData() {
        return data;
    }
}
