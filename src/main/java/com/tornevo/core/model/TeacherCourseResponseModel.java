package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer: a status and a list of TeacherModel.
 */
public class TeacherCourseResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<TeacherModel> data;

    public String getStatus() {
        return status;
    }

    public List<TeacherModel> getData() {
        return data;
    }
}
