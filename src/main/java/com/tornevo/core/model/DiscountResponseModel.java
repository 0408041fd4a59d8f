package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon's answer: the discount, or none with the reason in the message.
 */
public class DiscountResponseModel extends CustomResponse {
    @SerializedName("data")
    private DiscountModel data;

    public DiscountModel getData() {
        return data;
    }
}
