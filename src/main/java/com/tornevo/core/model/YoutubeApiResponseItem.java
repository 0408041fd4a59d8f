package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A YouTube API key kept for the featured video.
 */
public class YoutubeApiResponseItem {
    @SerializedName("api_key")
    private String APIKEY;

    public String getAPIKEY() {
        return APIKEY;
    }
}
