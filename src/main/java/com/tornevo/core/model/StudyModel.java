/*
 * Holds one study material item as Gson reads it: title, free and purchased status, price,
 * discounted price, cover image and PDF link. It implements Serializable, so a whole instance can
 * be written with Java serialization. Every value is a String returned unchanged, or null when its
 * key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A piece of study material, an e-book among them.
 */
public class StudyModel implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("free_status")
    private String freeStatus;
    @SerializedName("purchased_status")
    private String purchasedStatus;
    @SerializedName("price")
    private String price;
    /**
     * Kept beside price as a separate String; the class never compares the two.
     */
    @SerializedName("discount_price")
    private String discountPrice;
    @SerializedName("image")
    private String image;
    @SerializedName("pdf_link")
    private String pdfLink;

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

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getImage() {
        return image;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
