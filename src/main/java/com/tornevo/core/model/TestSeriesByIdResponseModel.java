/*
 * Wraps the single test series found under the JSON key data of a response.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSeriesByIdResponseModel {
    @SerializedName("data")
    private TestSeriesModel data;

    public TestSeriesModel getData() {
        return data;
    }
}
