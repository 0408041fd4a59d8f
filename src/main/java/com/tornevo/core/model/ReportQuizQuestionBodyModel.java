/*
 * Immutable request body: the constructor fixes all five values, and Gson writes them under the
 * annotated keys. The question and quiz ids go out as JSON numbers, while the user id, report and
 * other text go out as strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A report of an issue with a quiz question.
 */
public class ReportQuizQuestionBodyModel {
    @SerializedName("question_id")
    private final int questionId;
    @SerializedName("quiz_id")
    private final int quizId;
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("report")
    private final String report;
    @SerializedName("other")
    private final String other;

    public ReportQuizQuestionBodyModel(int questionId, int quizId, String userId, String report, String other) {
        this.questionId = questionId;
        this.quizId = quizId;
        this.userId = userId;
        this.report = report;
        this.other = other;
    }
}
