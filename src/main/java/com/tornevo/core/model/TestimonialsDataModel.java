/*
 * Holds one testimonial as read from JSON, with id, student name, image, text and rating all kept
 * as Strings and each null when its key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A student's approved testimonial.
 */
public class TestimonialsDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("testimonial")
    private String testimonial;
    /**
     * The rating stays a String, so showing it as stars or a number needs parsing.
     */
    @SerializedName("rating")
    private String rating;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTestimonial() {
        return testimonial;
    }

    public String getRating() {
        return rating;
    }
}
