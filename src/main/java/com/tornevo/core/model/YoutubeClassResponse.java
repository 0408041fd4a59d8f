package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A topic's YouTube classes of one type.
 */
public class YoutubeClassResponse {
    @SerializedName("data")
    private List<FreeClassModel> data;

    public List<FreeClassModel> getData() {
        return data;
    }
}
