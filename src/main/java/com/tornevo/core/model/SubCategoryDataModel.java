package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-category of a category of the store's products.
 */
public class SubCategoryDataModel {
    @SerializedName("sub_category")
    private String subCategory;

    public String getSubCategory() {
        return subCategory;
    }
}
