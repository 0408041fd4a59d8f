/*
 * Gson envelope with a string status, a message and the matching shares under data. Its status is
 * a string here, unlike the integer status in the rank response.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The shares whose name or ticker has the searched text.
 */
public class SearchSharesResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<AllShareModel> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllShareModel> getData() {
        return data;
    }
}
