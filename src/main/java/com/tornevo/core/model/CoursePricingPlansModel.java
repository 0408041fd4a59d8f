/*
 * Holds one pricing plan as Gson reads it: an id, a title and a price, all kept as text. Callers
 * must parse the price before using it as a number.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One of a course's pricing plans.
 */
public class CoursePricingPlansModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
