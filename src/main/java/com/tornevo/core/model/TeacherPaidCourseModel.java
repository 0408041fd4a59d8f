package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher's paid course, with the counts of what it holds.
 */
public class TeacherPaidCourseModel extends CourseModel {
    @SerializedName("video_count")
    private String videoCount;
    @SerializedName("pdf_count")
    private String pdfCount;
    @SerializedName("test_count")
    private String testCount;

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }
}
