package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An attempt handed in: each question with the user's answer and the seconds spent on it.
 */
public class UpdateTestAttemptRequestModel {
    @SerializedName("questions")
    private final List<TestQuestionModel> questions;

    public UpdateTestAttemptRequestModel(List<TestQuestionModel> questions) {
        this.questions = questions;
    }
}
