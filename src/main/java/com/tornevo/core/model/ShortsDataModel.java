/*
 * Holds one short as Gson reads it: the id, title and video URL from the server's JSON, each
 * returned unchanged by a getter and never set after reading.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A short: its title and video file's URL.
 */
public class ShortsDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("video_url")
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
