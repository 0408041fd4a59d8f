package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer: a status and a list of DoubtExamDataModel.
 */
public class DoubtExamResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<DoubtExamDataModel> data;

    public String getStatus() {
        return status;
    }

    public List<DoubtExamDataModel> getData() {
        return data;
    }
}
