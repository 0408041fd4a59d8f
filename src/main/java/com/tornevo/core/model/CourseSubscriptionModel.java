/*
 * Holds a subscription's id, title and price as text read from JSON. It must be Serializable so
 * that a CourseModel holding it in subscriptions can serialize.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A subscription a course is sold with.
 */
public class CourseSubscriptionModel implements Serializable {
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
