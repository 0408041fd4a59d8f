package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's handed-in attempts of one PDF test.
 */
public class TestOmrResultResponseModel {
    @SerializedName("data")
    private List<TestOmrResultAttemptModel> data;

    public List<TestOmrResultAttemptModel> getData() {
        return data;
    }
}
