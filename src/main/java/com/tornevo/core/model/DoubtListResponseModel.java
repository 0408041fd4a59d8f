package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer: a status and a list of DoubtListDataModel.
 */
public class DoubtListResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<DoubtListDataModel> data;

    public String getStatus() {
        return status;
    }

    public List<DoubtListDataModel> getData() {
        return data;
    }
}
