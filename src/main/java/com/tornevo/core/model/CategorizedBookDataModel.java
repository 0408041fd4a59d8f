package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One category of the store's products.
 */
public class CategorizedBookDataModel {
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }
}
