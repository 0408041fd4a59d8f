/*
 * Holds a blog's id, title, description and content address as Strings; contentUrl is read from
 * the key content_url.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A blog: its title and the page it opens.
 */
public class NewBlogsDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("content_url")
    private String contentUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
