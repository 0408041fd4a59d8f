package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A workshop, or one session of it: its title, when it is and what it is about.
 */
public class WorkShopItems {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;
    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
