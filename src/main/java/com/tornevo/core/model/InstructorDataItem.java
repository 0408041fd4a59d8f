/*
 * Holds one instructor's name, id and picture, filled either by Gson from the keys shown or
 * through the constructor.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An instructor: name, id and picture.
 */
public class InstructorDataItem {
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private String id;
    @SerializedName("picture")
    private String picture;

    /**
     * The arguments run name, then id, then picture; all three are Strings, so a swap compiles
     * unnoticed.
     */
    public InstructorDataItem(String name, String id, String picture) {
        this.name = name;
        this.id = id;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }
}
