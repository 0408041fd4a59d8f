/*
 * Wraps the centre's courses under "data"; the list is null, not empty, when that key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An offline centre's courses.
 */
public class OfflineCenterCourseResponse {
    @SerializedName("data")
    private List<OfflineCenterCourseModel> data;

    public List<OfflineCenterCourseModel> getData() {
        return data;
    }
}
