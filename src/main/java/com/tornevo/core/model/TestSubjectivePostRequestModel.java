package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An answer sheet handed in for a subjective test: where the upload went and the user's remark.
 */
public class TestSubjectivePostRequestModel {
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("test_id")
    private final String testId;
    @SerializedName("response_pdf_link")
    private final String responsePdfLink;
    @SerializedName("remark")
    private final String remark;

    public TestSubjectivePostRequestModel(String userId, String testId, String responsePdfLink, String remark) {
        this.userId = userId;
        this.testId = testId;
        this.responsePdfLink = responsePdfLink;
        this.remark = remark;
    }
}
