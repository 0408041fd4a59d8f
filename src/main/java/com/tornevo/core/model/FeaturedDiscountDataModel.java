/*
 * Holds a discount's id, coupon code and title exactly as the text read from JSON. It has getters
 * only and no setters, so parsing is the one way its values are set.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A discount offered on an item, with its coupon.
 */
public class FeaturedDiscountDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getTitle() {
        return title;
    }
}
