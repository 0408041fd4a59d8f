package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A test's paper as the user attempts it: the test, its sections and whether it is finished, with
 * the attempt it was handed in as.
 */
public class TestPaperModel implements Serializable {
    private TestTitleModel testTitle;
    private List<TestSectionModel> sections;
    private boolean completed;
    private String attemptId;

    public TestPaperModel() {
    }

    public TestPaperModel(TestTitleModel testTitle, List<TestSectionModel> sections) {
        this.testTitle = testTitle;
        this.sections = sections;
    }

    public TestTitleModel getTestTitle() {
        return testTitle;
    }

    public List<TestSectionModel> getSections() {
        return sections;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getAttemptId() {
        return attemptId;
    }

    /** The paper was handed in as this attempt. */
    public void complete(String attemptId) {
        completed = true;
        this.attemptId = attemptId;
    }
}
