/*
 * Holds the four values of a coupon request, fixed at construction, so an instance never changes
 * afterwards. All four constructor arguments are Strings, in the order coupon, plan, item type,
 * item. Swapped arguments would still compile, so every call must keep that order.
 */
package com.tornevo.core.model;

/**
 * A coupon asked for on one item.
 */
public class DiscountRequestModel {
    private final String couponCode;
    private final String pricingPlanId;
    private final String itemType;
    private final String itemId;

    public DiscountRequestModel(String couponCode, String pricingPlanId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.pricingPlanId = pricingPlanId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getPricingPlanId() {
        return pricingPlanId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }
}
