/*
 * Wraps the list of test series under the JSON data key; the list is null when the key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseTestSeriesResponseModel {
    @SerializedName("data")
    private List<CourseTestSeriesDataModel> data;

    public List<CourseTestSeriesDataModel> getData() {
        return data;
    }
}
