package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's scoring of a submitted quiz.
 */
public class QuizSolutionResponseModel {
    @SerializedName("data")
    private QuizSolutionModel data;

    public QuizSolutionModel getData() {
        return data;
    }
}
