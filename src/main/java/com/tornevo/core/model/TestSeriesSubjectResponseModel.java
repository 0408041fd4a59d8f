/*
 * Reads the data array with one subject per element, and the list stays null when the key is
 * missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A test series' subjects.
 */
public class TestSeriesSubjectResponseModel {
    @SerializedName("data")
    private List<TestSeriesSubjectDataModel> data;

    public List<TestSeriesSubjectDataModel> getData() {
        return data;
    }
}
