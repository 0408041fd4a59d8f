package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a test's analysis is read from.
 */
public class TestAnalysisUrlModel {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
