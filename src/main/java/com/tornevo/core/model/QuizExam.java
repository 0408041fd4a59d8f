/*
 * An exam name with an integer category, set through the constructor or filled by Gson from the
 * exam and category keys; there are no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An exam that quizzes are grouped by.
 */
public class QuizExam {
    @SerializedName("exam")
    private String exam;
    @SerializedName("category")
    private int category;

    public QuizExam(String exam, int category) {
        this.exam = exam;
        this.category = category;
    }

    public String getExam() {
        return exam;
    }

    public int getCategory() {
        return category;
    }
}
