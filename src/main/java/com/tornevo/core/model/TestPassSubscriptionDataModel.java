package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's test pass subscription: is_paid is 1 while the user holds a pass.
 */
public class TestPassSubscriptionDataModel {
    @SerializedName("is_paid")
    private int isPaid;
    @SerializedName("test_pass_id")
    private String testPassId;
    @SerializedName("title")
    private String title;
    @SerializedName("expiry_date")
    private String expiryDate;

    public int is_paid() {
        return isPaid;
    }

    public String getTestPassId() {
        return testPassId;
    }

    public String getTitle() {
        return title;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
