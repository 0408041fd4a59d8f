package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher's paid course, with the counts of what it holds.
 */
public class TeacherPaidCourseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_description")
    private String courseDescription;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    @SerializedName("course_demo_video")
    private String courseDemoVideo;
    @SerializedName("price")
    private String price;
    @SerializedName("is_paid")
    private String isPaid;
    @SerializedName("video_count")
    private String videoCount;
    @SerializedName("pdf_count")
    private String pdfCount;
    @SerializedName("test_count")
    private String testCount;
    @SerializedName("course_feature_1")
    private String courseFeature1;
    @SerializedName("course_feature_2")
    private String courseFeature2;
    @SerializedName("course_feature_3")
    private String courseFeature3;
    @SerializedName("course_feature_4")
    private String courseFeature4;
    @SerializedName("course_feature_5")
    private String courseFeature5;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getPrice() {
        return price;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }
}
