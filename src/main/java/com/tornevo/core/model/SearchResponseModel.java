/*
 * Extends CustomResponse and adds the list of courses read from the data key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The courses a search found.
 */
public class SearchResponseModel extends CustomResponse {
    @SerializedName("data")
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
