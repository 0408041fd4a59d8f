package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An offer on an item the user has not bought, kept on the device until it expires (expiry_on in
 * milliseconds).
 */
public class MarketingNotification {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private PurchaseType type;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private String price;
    @SerializedName("expiry_on")
    private Long expiryOn;
    @SerializedName("created_at")
    private Long createdAt;

    public String getId() {
        return id;
    }

    public PurchaseType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public Long getExpiryOn() {
        return expiryOn;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
