package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A test's top scorers as the server lists them.
 */
public class TopScorersResponseModel {
    @SerializedName("data")
    private List<TopScorerItem> data;

    public List<TopScorerItem> getData() {
        return data;
    }
}
