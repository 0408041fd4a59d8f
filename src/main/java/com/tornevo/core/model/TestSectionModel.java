package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of a test paper: its name and its questions.
 */
public class TestSectionModel implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("questions")
    private ArrayList<TestQuestionModel> questions;

    public String getName() {
        return name;
    }

    /** The questions; an empty list when the section has none. */
    public ArrayList<TestQuestionModel> getQuestions() {
        return questions == null ? new ArrayList<>() : questions;
    }
}
