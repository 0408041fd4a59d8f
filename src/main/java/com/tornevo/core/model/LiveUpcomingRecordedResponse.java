package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer with the special classes.
 */
public class LiveUpcomingRecordedResponse {
    @SerializedName("data")
    private LiveUpcomingRecordedModel data;

    public LiveUpcomingRecordedModel getData() {
        return data;
    }
}
