/*
 * Wraps a status string, a message and a list of attempts read from "data"; the list is null when
 * that key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user's test attempts.
 */
public class MyTestAttemptsResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<MyTestAttemptModel> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyTestAttemptModel> getData() {
        return data;
    }
}
