/*
 * Holds one marked OMR attempt as Gson reads it: its id, attempt number, marks out of total marks,
 * counts of correct, wrong and skipped answers, and submission time. Every value, counts included,
 * is a String, so callers must parse before doing arithmetic. It has getters only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One handed-in attempt of a PDF test's OMR sheet, as the server marked it.
 */
public class TestOmrResultAttemptModel {
    @SerializedName("id")
    private String id;
    @SerializedName("attempt_no")
    private String attemptNo;
    @SerializedName("marks")
    private String marks;
    @SerializedName("total_marks")
    private String totalMarks;
    @SerializedName("correct")
    private String correct;
    @SerializedName("wrong")
    private String wrong;
    @SerializedName("skipped")
    private String skipped;
    /**
     * Kept as the server's string; the class never parses it.
     */
    @SerializedName("submitted_at")
    private String submittedAt;

    public String getId() {
        return id;
    }

    public String getAttemptNo() {
        return attemptNo;
    }

    public String getMarks() {
        return marks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getCorrect() {
        return correct;
    }

    public String getWrong() {
        return wrong;
    }

    public String getSkipped() {
        return skipped;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }
}
