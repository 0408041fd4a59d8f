package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer: a status and a list of DoubtCommentDataModel.
 */
public class DoubtCommentResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<DoubtCommentDataModel> data;

    public String getStatus() {
        return status;
    }

    public List<DoubtCommentDataModel> getData() {
        return data;
    }
}
