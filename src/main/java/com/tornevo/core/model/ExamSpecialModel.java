package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An exam special: a video with its title, when it was given and how often it was watched.
 */
public class ExamSpecialModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("date_and_time")
    private String dateAndTime;
    @SerializedName("views")
    private String views;
    @SerializedName("file_link")
    private String fileLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getViews() {
        return views;
    }

    public String getFileLink() {
        return fileLink;
    }
}
