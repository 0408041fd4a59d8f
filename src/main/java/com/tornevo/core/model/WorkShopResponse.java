/*
 * Reads the data array into workshop items, and the list is null when the response has no data
 * key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The workshops.
 */
public class WorkShopResponse {
    @SerializedName("data")
    private List<WorkShopItems> data;

    public List<WorkShopItems> getData() {
        return data;
    }
}
