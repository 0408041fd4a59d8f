/*
 * Gson wrapper that holds the single quiz title read from the data key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizTitleByIdResponse {
    @SerializedName("data")
    private QuizTitleModel data;

    public QuizTitleModel getData() {
        return data;
    }
}
