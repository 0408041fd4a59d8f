package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A piece of study material, an e-book among them.
 */
public class StudyModel {
    @SerializedName("title")
    private String title;
    @SerializedName("free_status")
    private String freeStatus;
    @SerializedName("purchased_status")
    private String purchasedStatus;
    @SerializedName("price")
    private String price;

    public String getTitle() {
        return title;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    public String getPrice() {
        return price;
    }
}
