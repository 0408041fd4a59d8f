package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An exam that quizzes are grouped by.
 */
public class QuizExam {
    @SerializedName("exam")
    private String exam;
    @SerializedName("category")
    private String category;

    public String getExam() {
        return exam;
    }

    public String getCategory() {
        return category;
    }
}
