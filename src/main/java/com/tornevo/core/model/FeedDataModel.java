package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A post of the feed: itemType says what a tap opens (1 a course, 2 study material, 3 a test
 * series, 5 a web page at url, 6 a video, 7 the store, 10 a folder course, 0 the full image).
 */
public class FeedDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("item_type")
    private String itemType;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("url")
    private String url;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("video_url")
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
