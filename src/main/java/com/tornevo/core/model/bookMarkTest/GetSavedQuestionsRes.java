/*
 * Gson maps the server's saved-questions reply into this type: status and message as sent, and
 * data as a list of TestQuestionSolutionModel entries.
 */
package com.tornevo.core.model.bookMarkTest;

import com.google.gson.annotations.SerializedName;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.List;

/**
 * The user's saved test questions, each with its options, answer and solution.
 */
public class GetSavedQuestionsRes {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<TestQuestionSolutionModel> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply lacks "data"; an empty array gives an empty list.
     */
    public List<TestQuestionSolutionModel> getData() {
        return data;
    }
}
