package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon that applies: what it takes off, and the message that says so.
 */
public class DiscountModel {
    @SerializedName("coupon_message")
    private String couponMessage;

    public String getCouponMessage() {
        return couponMessage;
    }
}
