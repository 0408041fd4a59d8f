package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSubjectiveResponseResultModel {
    @SerializedName("data")
    private TestSubjectiveModel data;

    public TestSubjectiveModel getData() {
        return data;
    }

    /**
     * The asking user's attempt at the test, or null when there is none.
     */
    @SerializedName("attempt")
    private TestSubjectiveResultModel attempt;

    public TestSubjectiveResultModel getAttempt() {
        return attempt;
    }
}
