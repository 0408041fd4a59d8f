/*
 * Wraps the test series list under the JSON key data, which is null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestSeriesResponseModel {
    @SerializedName("data")
    private List<TestSeriesModel> data;

    public List<TestSeriesModel> getData() {
        return data;
    }
}
