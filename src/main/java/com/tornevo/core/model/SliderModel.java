/*
 * Holds one slider slide that Gson fills from the JSON keys title and image, read back through
 * getters only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One slide of the home screen's slider.
 */
public class SliderModel {
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
