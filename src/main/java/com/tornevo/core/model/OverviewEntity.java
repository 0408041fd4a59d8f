/*
 * Gson fills the fields from the JSON keys named in the annotations, and the getters only read
 * them back because there are no setters. The class is Serializable, so the result and its list of
 * section entries can be passed on whole through Java serialization. Numbers missing from the JSON
 * keep Java's zero default.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An attempt's result as the overview shows it: score over total, the counts, the time on each kind of answer (seconds) and each section's share.
 */
public class OverviewEntity implements Serializable {
    /**
     * A double, so fractional marks survive, unlike the whole-number counts beside it.
     */
    @SerializedName("score")
    private double score;
    @SerializedName("total")
    private int total;
    @SerializedName("correct")
    private int correct;
    @SerializedName("incorrect")
    private int incorrect;
    @SerializedName("unattempted")
    private int unattempted;
    @SerializedName("total_time")
    private int totalTimeConsumed;
    @SerializedName("correct_time")
    private int correctAnswerTimeConsumed;
    @SerializedName("wrong_time")
    private int wrongAnswerTimeConsumed;
    @SerializedName("unattempted_time")
    private int unAttemptedAnswerTimeConsumed;
    /**
     * Starts empty, so getSectionOverviewEntityArrayList returns a list when the key is absent; a
     * JSON null for sections still replaces it with null.
     */
    @SerializedName("sections")
    private List<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();

    public double getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getUnattempted() {
        return unattempted;
    }

    public int getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public int getCorrectAnswerTimeConsumed() {
        return correctAnswerTimeConsumed;
    }

    public int getWrongAnswerTimeConsumed() {
        return wrongAnswerTimeConsumed;
    }

    public int getUnAttemptedAnswerTimeConsumed() {
        return unAttemptedAnswerTimeConsumed;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this entity.
     */
    public List<SectionOverviewEntity> getSectionOverviewEntityArrayList() {
        return sectionOverviewEntityArrayList;
    }
}
