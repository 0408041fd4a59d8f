package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A YouTube classes' topic (exam): its id and name.
 */
public class YoutubeClassExamListModel {
    @SerializedName("id")
    private String id;
    @SerializedName("exam_name")
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }
}
