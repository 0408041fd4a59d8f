/*
 * Reads the data array into testimonial items, and the list is null when the response lacks that
 * key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The approved testimonials.
 */
public class TestimonialsResponseModel {
    @SerializedName("data")
    private List<TestimonialsDataModel> data;

    public List<TestimonialsDataModel> getData() {
        return data;
    }
}
