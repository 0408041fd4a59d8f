package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions asked about an item.
 */
public class FAQResponseModel {
    @SerializedName("data")
    private List<FAQDataModel> data;

    public List<FAQDataModel> getData() {
        return data;
    }
}
