package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sub-categories of an exam category.
 */
public class CourseSubCategoryResponse {
    @SerializedName("data")
    private List<String> types;

    public List<String> getTypes() {
        return types;
    }
}
