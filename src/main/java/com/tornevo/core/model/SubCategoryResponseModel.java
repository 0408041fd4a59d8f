package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sub-categories of one category of the store's products.
 */
public class SubCategoryResponseModel {
    @SerializedName("data")
    private List<SubCategoryDataModel> data;

    public List<SubCategoryDataModel> getData() {
        return data;
    }
}
