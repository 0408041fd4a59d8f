/*
 * Holds one live class as Gson reads it; every field is a String, including its start time and
 * live status.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live class: its title, picture and stream, when it starts, and whether it is live now.
 */
public class NavigationLiveClassDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("file_link")
    private String fileLink;
    /**
     * The start time stays as raw text, so comparing it with the clock needs a parse in a format
     * this class does not define.
     */
    @SerializedName("date_and_time")
    private String dateAndTime;
    /**
     * The live status is a string code, so compare its text rather than treat it as a boolean.
     */
    @SerializedName("live_status")
    private String liveStatus;
    @SerializedName("exam")
    private String exam;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getExam() {
        return exam;
    }
}
