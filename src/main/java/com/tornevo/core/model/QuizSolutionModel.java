/*
 * Holds the server's result as strings, counts included, exactly as the score, total, correct,
 * wrong and unattempted keys deliver them. It is Serializable so it can be passed on whole, and
 * with no setters the values stay as received. Callers must parse the values before doing
 * arithmetic on them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A submitted quiz's result as the server scored it from its answer key.
 */
public class QuizSolutionModel implements Serializable {
    @SerializedName("score")
    private String score;
    @SerializedName("total")
    private String total;
    @SerializedName("correct")
    private String correct;
    @SerializedName("wrong")
    private String wrong;
    @SerializedName("unattempted")
    private String unattempted;

    public String getScore() {
        return score;
    }

    public String getTotal() {
        return total;
    }

    public String getCorrect() {
        return correct;
    }

    public String getWrong() {
        return wrong;
    }

    public String getUnattempted() {
        return unattempted;
    }
}
