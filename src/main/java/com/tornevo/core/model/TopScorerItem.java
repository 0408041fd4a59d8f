/*
 * Holds a scorer's name, score and image as Strings read from JSON, so the score needs parsing
 * before any sorting or arithmetic.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of a test's top scorers.
 */
public class TopScorerItem {
    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private String score;
    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getImage() {
        return image;
    }
}
