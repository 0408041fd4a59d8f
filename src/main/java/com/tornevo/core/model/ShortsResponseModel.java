/*
 * Wraps the server's "data" array of shorts; getData returns null when that key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of shorts.
 */
public class ShortsResponseModel {
    @SerializedName("data")
    private List<ShortsDataModel> data;

    public List<ShortsDataModel> getData() {
        return data;
    }
}
