package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course category, an exam category as the server names it.
 */
public class CourseCategoryItem {
    @SerializedName("exam_category")
    private String examCategory;

    public String getExamCategory() {
        return examCategory;
    }
}
