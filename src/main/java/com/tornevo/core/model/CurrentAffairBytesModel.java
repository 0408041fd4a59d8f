/*
 * Holds one item read from JSON: its id, title, description and date, all as strings with getters
 * and no setters. The date is never parsed here. The class is Serializable, so an item can be
 * written out whole with standard Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A current-affairs byte: a short piece of news with its day.
 */
public class CurrentAffairBytesModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
