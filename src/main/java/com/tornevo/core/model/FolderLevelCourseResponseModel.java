package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A folder level: its title and its items, sub-folders (is_folder "1") and folder courses.
 */
public class FolderLevelCourseResponseModel {
    @SerializedName("title")
    private String title;
    @SerializedName("data")
    private List<CourseModel> data;

    public String getTitle() {
        return title;
    }

    public List<CourseModel> getData() {
        return data;
    }
}
