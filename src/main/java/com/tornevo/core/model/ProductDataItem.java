package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A product of the store: a book or other item, with its category and price.
 */
public class ProductDataItem {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("category")
    private String category;
    @SerializedName("sub_category")
    private String subCategory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }
}
