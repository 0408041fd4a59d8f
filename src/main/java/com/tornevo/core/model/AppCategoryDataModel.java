package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the app that a user can pick, with its banner and video.
 */
public class AppCategoryDataModel implements java.io.Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("banner")
    private String banner;
    @SerializedName("video")
    private String video;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBanner() {
        return banner;
    }

    public String getVideo() {
        return video;
    }
}
