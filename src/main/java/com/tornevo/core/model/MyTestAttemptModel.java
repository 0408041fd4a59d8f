/*
 * Holds one attempt's id, test id, title, marks and total marks as Strings, plus its questions,
 * all read by Gson from the keys shown.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's test attempts: the test, the marks and the questions as answered.
 */
public class MyTestAttemptModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("test_id")
    private String testId;
    @SerializedName("title")
    private String title;
    @SerializedName("marks")
    private String marks;
    @SerializedName("total_marks")
    private String totalMarks;
    /**
     * Because the class is Serializable, each question in this list must also be serializable for
     * the whole attempt to serialize.
     */
    @SerializedName("questions")
    private List<TestQuestionModel> questions;

    public String getId() {
        return id;
    }

    public String getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }

    public String getMarks() {
        return marks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public List<TestQuestionModel> getQuestions() {
        return questions;
    }
}
