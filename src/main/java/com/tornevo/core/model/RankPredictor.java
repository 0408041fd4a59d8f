package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rank that a number of marks gets among a test's attempts.
 */
public class RankPredictor {
    @SerializedName("marks")
    private int marks;
    @SerializedName("rank")
    private int rank;

    public int getMarks() {
        return marks;
    }

    public int getRank() {
        return rank;
    }
}
