package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user's attempt at a subjective test.
 */
public class TestSubjectiveAttemptModel {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
