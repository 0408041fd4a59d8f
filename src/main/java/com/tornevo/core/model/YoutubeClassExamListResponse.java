package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of the YouTube classes' topics.
 */
public class YoutubeClassExamListResponse {
    @SerializedName("data")
    private List<YoutubeClassExamListModel> data;

    public List<YoutubeClassExamListModel> getData() {
        return data;
    }
}
