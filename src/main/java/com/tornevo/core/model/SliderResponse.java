/*
 * Wraps the "data" list of slides; getData gives null when the JSON lacks that key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderResponse {
    @SerializedName("data")
    private List<SliderModel> data;

    public List<SliderModel> getData() {
        return data;
    }
}
