package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A test's sections with their questions (no answer key), and how many of them may be picked.
 */
public class TestSectionResponseModel {
    @SerializedName("data")
    private List<TestSectionServerModel> data;
    @SerializedName("max_sections")
    private int maxSections;

    public List<TestSectionServerModel> getData() {
        return data;
    }

    public int getMaxSections() {
        return maxSections;
    }
}
