package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the quick links the home shows in a row: a title with its picture, opening its link.
 */
public class QuickLinkDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }
}
