package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A shortcut tile of the market screens (top gainers, top losers, news): its id, title and icon.
 */
public class IndexesModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private int image;

    public IndexesModel(String id, String title, int image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
