package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A PDF of a test series.
 */
public class TestPdfModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
