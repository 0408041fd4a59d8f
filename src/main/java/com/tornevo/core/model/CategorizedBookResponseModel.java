/*
 * Wraps the category list found under the JSON key data; getData returns null when the key is
 * absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The categories of the store's products.
 */
public class CategorizedBookResponseModel {
    @SerializedName("data")
    private List<CategorizedBookDataModel> data;

    public List<CategorizedBookDataModel> getData() {
        return data;
    }
}
