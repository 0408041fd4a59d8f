package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The OMR sheet of a PDF test for the user: the test it is for, the option marked on each of its
 * rows ("" for none), and whether it was handed in.
 */
public class TestOmrModel {
    @SerializedName("test_id")
    private String testId;
    @SerializedName("title")
    private String title;
    @SerializedName("completed")
    private boolean completed;
    @SerializedName("answers")
    private List<String> answers = new ArrayList<>();

    public TestOmrModel() {
    }

    /**
     * A new, not yet handed in sheet for this test.
     */
    public TestOmrModel(TestPdfModel testPdf) {
        this.testId = testPdf.getId();
        this.title = testPdf.getTitle();
        this.answers = new ArrayList<>(Collections.nCopies(Integer.parseInt(testPdf.getQuestions()), ""));
    }

    public String getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * One entry a question: the option marked, "" for none.
     */
    public List<String> getAnswers() {
        return answers;
    }
}
