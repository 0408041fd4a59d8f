package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A telegram group or chat link of an item.
 */
public class TelegramModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
