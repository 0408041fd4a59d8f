package com.tornevo.core.model.createTest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A test maker's series' sections, each with its id and title.
 */
public class CTSectionResponseModel {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<CTSeriesResponseModel.Series> data;

    public String getMessage() {
        return message;
    }

    public List<CTSeriesResponseModel.Series> getData() {
        return data;
    }
}
