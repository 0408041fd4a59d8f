package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One question of a test as the user answered it.
 */
public class TestQuestionModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("question")
    private String question;
    @SerializedName("section")
    private String section;
    @SerializedName("user_answer")
    private String userAnswer;
    @SerializedName("answer")
    private String answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getSection() {
        return section;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getAnswer() {
        return answer;
    }
}
