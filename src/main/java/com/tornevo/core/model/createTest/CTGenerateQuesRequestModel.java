package com.tornevo.core.model.createTest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A test to make: the series picked and the sections whose questions it takes.
 */
public class CTGenerateQuesRequestModel {
    @SerializedName("test_series_id")
    private final String testSeriesId;
    @SerializedName("section_ids")
    private final List<String> sectionIds;

    public CTGenerateQuesRequestModel(String testSeriesId, List<String> sectionIds) {
        this.testSeriesId = testSeriesId;
        this.sectionIds = sectionIds;
    }
}
