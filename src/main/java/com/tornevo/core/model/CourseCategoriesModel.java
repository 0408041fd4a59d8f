/*
 * Wraps the list of course categories that Gson reads from the JSON data key. When that key is
 * absent, the list stays null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseCategoriesModel {
    @SerializedName("data")
    private List<CourseCategoryItem> data;

    public List<CourseCategoryItem> getData() {
        return data;
    }
}
