/*
 * Gson maps a response's "data" array into a list of YoutubeClassStudyModel, one per recorded
 * class.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A topic's recorded YouTube classes.
 */
public class YoutubeClassStudyResponse {
    @SerializedName("data")
    private List<YoutubeClassStudyModel> data;

    /**
     * Null when the response carries no "data" key.
     */
    public List<YoutubeClassStudyModel> getData() {
        return data;
    }
}
