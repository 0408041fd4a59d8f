/*
 * Holds one test series as read from JSON: its id, title, the course id it carries, and a
 * total-test label. Every field is text with a getter and no setter, so an instance changes only
 * through parsing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A test series of a course.
 */
public class CourseTestSeriesDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("total_test_title")
    private String totalTestTitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }
}
