/*
 * Carries a series' tests under data and its subjective tests under test_subjective. The two lists
 * are read independently, and each is null when its key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestTitleResponseModel {
    @SerializedName("data")
    private List<TestTitleModel> data;

    public List<TestTitleModel> getData() {
        return data;
    }

    /**
     * The series' subjective tests, each with the asking user's attempt.
     */
    @SerializedName("test_subjective")
    private List<TestSubjectiveModel> testSubjective;

    public List<TestSubjectiveModel> getTestSubjective() {
        return testSubjective;
    }
}
