package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A search: the words, where it is made from, and the teacher it is narrowed to.
 */
public class SearchRequestModel {
    @SerializedName("search")
    private final String search;
    @SerializedName("source")
    private final String source;
    @SerializedName("teacher_id")
    private final String teacherId;

    public SearchRequestModel(String search, String source, String category, String subCategory, String type, int start,
                              String teacherId) {
        this.search = search;
        this.source = source;
        this.teacherId = teacherId;
    }
}
