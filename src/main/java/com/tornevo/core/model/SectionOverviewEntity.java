/*
 * Per-section counterpart of the attempt overview, filled by Gson and read only through getters.
 * It is Serializable because the overview holds a list of these, and serialising that overview
 * writes every element. The score is a double while the counts are ints, and nothing checks that
 * correct, incorrect and unattempted add up to total.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One section of an attempt's result: its name, score over total and counts.
 */
public class SectionOverviewEntity implements Serializable {
    @SerializedName("name")
    private String name;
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

    public String getName() {
        return name;
    }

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
}
