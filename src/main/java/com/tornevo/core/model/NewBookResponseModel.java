package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store's products of one category and sub-category.
 */
public class NewBookResponseModel {
    @SerializedName("data")
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
