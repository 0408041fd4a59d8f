package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A recorded YouTube class of a topic: its title and YouTube video id.
 */
public class YoutubeClassStudyModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("video_id")
    private String videoId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
