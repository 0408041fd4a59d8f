package com.tornevo.core.model.bookMarkTest;

import com.google.gson.annotations.SerializedName;

/**
 * Saves a test question for the user, or takes it out of the saved ones when it is saved.
 */
public class ToggleSaveQuestionReq {
    @SerializedName("question_id")
    private final String questionId;
    @SerializedName("test_series_id")
    private final String testSeriesId;
    @SerializedName("test_id")
    private final String testId;

    public ToggleSaveQuestionReq(String questionId, String testSeriesId, String testId) {
        this.questionId = questionId;
        this.testSeriesId = testSeriesId;
        this.testId = testId;
    }
}
