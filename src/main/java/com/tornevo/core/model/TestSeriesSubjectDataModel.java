package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A subject of a test series, whose tests the title screen lists.
 */
public class TestSeriesSubjectDataModel {
    @SerializedName("subjectid")
    private String subjectid;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("testseries_id")
    private String testSeriesId;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }
}
