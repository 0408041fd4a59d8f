package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A market news item: its headline, the page it links to and when it was posted.
 */
public class TrendingNew {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("created_at")
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
