package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A test's paper as the user attempts it: the test, its sections and whether it is finished.
 */
public class TestPaperModel implements Serializable {
    private TestTitleModel testTitle;
    private List<TestSectionModel> sections;
    private boolean completed;

    public TestPaperModel() {
    }

    public TestPaperModel(TestTitleModel testTitle, List<TestSectionModel> sections) {
        this.testTitle = testTitle;
        this.sections = sections;
    }

    public TestTitleModel getTestTitle() {
        return testTitle;
    }

    public boolean isCompleted() {
        return completed;
    }
}
