package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course taught at an offline centre: its name, its timings and its price.
 */
public class OfflineCenterCourseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("timings")
    private String timings;
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTimings() {
        return timings;
    }

    public String getPrice() {
        return price;
    }
}
