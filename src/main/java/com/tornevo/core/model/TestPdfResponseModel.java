package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The PDF tests of a test series.
 */
public class TestPdfResponseModel {
    @SerializedName("data")
    private List<TestPdfModel> data;

    public List<TestPdfModel> getData() {
        return data;
    }
}
