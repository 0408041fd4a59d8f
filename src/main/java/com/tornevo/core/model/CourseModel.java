package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A course; is_paid is "1" once the signed-in user has bought it.
 */
public class CourseModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("exam_category")
    private String examCategory;
    @SerializedName("sub_exam_category")
    private String subExamCategory;
    @SerializedName("is_paid")
    private String isPaid;
    @SerializedName("test_series_id")
    private String test_series_id;
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getPrice() {
        return price;
    }
}
