/*
 * Wraps the Google Drive courses under "data"; the list is null when that key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleDriveCourseListResponse {
    @SerializedName("data")
    private List<GoogleDriveCourseModel> data;

    public List<GoogleDriveCourseModel> getData() {
        return data;
    }
}
