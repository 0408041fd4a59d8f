package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the store's products.
 */
public class ProductResponse {
    @SerializedName("data")
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
