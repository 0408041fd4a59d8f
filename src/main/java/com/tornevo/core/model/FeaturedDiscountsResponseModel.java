/*
 * Holds the list Gson reads from a response's "data" key, which is null if the key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturedDiscountsResponseModel {
    @SerializedName("data")
    private List<FeaturedDiscountDataModel> data;

    public List<FeaturedDiscountDataModel> getData() {
        return data;
    }
}
