/*
 * Wraps the list of courses found under the JSON data key; the list is null if the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseResponseModel {
    @SerializedName("data")
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
