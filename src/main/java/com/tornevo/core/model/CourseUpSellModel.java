/*
 * Holds an upsell item's id, title and discount price as text read from JSON. It is Serializable,
 * which a CourseModel listing it in upSellModelList needs for its own serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item offered with a course, at its discount price.
 */
public class CourseUpSellModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("discount_price")
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
