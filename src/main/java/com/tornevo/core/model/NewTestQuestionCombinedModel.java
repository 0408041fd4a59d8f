/*
 * Wraps a single TestQuestionModel in a Serializable holder; the question can be supplied at
 * construction or later through the setter.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A question of a result list, as the user answered it.
 */
public class NewTestQuestionCombinedModel implements Serializable {
    private TestQuestionModel questionModel;

    /**
     * Leaves the question null until setQuestionModel is called.
     */
    public NewTestQuestionCombinedModel() {
    }

    public NewTestQuestionCombinedModel(TestQuestionModel questionModel) {
        this.questionModel = questionModel;
    }

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }

    public void setQuestionModel(TestQuestionModel questionModel) {
        this.questionModel = questionModel;
    }
}
