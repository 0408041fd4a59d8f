package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live or upcoming YouTube class of a topic: its title, YouTube video id, start time and type
 * ("1" live, "2" upcoming, "0" recorded).
 */
public class FreeClassModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }
}
