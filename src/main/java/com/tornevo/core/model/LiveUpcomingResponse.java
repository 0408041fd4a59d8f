/*
 * Wraps a list of classes under "data"; the list is null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveUpcomingResponse {
    @SerializedName("data")
    private List<LiveVideoModel> data;

    public List<LiveVideoModel> getData() {
        return data;
    }
}
