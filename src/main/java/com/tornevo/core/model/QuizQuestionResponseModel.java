/*
 * Immutable answer pair that Gson writes under qid and option, both as strings; the constructor
 * fixes them and the getters only read them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The option chosen for one question ("0" when skipped).
 */
public class QuizQuestionResponseModel {
    @SerializedName("qid")
    private final String qid;
    @SerializedName("option")
    private final String option;

    public QuizQuestionResponseModel(String qid, String option) {
        this.qid = qid;
        this.option = option;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }
}
