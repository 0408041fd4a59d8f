package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A question with the answer given to it, for the combined result lists.
 */
public class TestQuestionCombinedModel implements Serializable {
    private TestQuestionModel questionModel;

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }

    public void setQuestionModel(TestQuestionModel questionModel) {
        this.questionModel = questionModel;
    }
}
