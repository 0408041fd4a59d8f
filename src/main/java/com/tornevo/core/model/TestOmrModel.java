package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The OMR sheet of a PDF test for the user: the test it is for, and whether it was handed in.
 */
public class TestOmrModel {
    @SerializedName("test_id")
    private String testId;
    @SerializedName("title")
    private String title;
    @SerializedName("completed")
    private boolean completed;

    public TestOmrModel() {
    }

    /**
     * A new, not yet handed in sheet for this test.
     */
    public TestOmrModel(TestPdfModel testPdf) {
        this.testId = testPdf.getId();
        this.title = testPdf.getTitle();
    }

    public String getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
