package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of folder courses, or the one folder course asked for by its id.
 */
public class FolderCourseResponseModel {
    @SerializedName("data")
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
