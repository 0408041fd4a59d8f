package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user's report on a test question: the question, the issue picked and the text typed.
 */
public class ReportQuestionRequestModel {
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("issue")
    private String issue;
    @SerializedName("remarks")
    private String remarks;

    public ReportQuestionRequestModel(String questionId, String issue, String remarks) {
        this.questionId = questionId;
        this.issue = issue;
        this.remarks = remarks;
    }
}
