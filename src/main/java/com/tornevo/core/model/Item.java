package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One YouTube channel: its id and, in its snippet, its title.
 */
public class Item {
    @SerializedName("id")
    private String id;
    @SerializedName("snippet")
    private Snippet snippet;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return snippet == null || snippet.title == null ? id : snippet.title;
    }

    public static class Snippet {
        @SerializedName("title")
        String title;
    }
}
