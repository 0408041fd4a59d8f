/*
 * Wraps the feed posts under "data"; getData returns the list field itself.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedResponseModel {
    @SerializedName("data")
    private List<FeedDataModel> data;

    public List<FeedDataModel> getData() {
        return data;
    }
}
