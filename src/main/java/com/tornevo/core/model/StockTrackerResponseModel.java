package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The companies that the stock tracker follows, each as a listed share.
 */
public class StockTrackerResponseModel {
    @SerializedName("data")
    private List<AllShareModel> data;

    public List<AllShareModel> getData() {
        return data;
    }
}
