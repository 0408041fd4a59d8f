package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's rank for a score among a test's stored attempts, out of how many, and the percentile.
 */
public class RankModel {
    @SerializedName("rank")
    private int rank;
    @SerializedName("total")
    private int total;
    @SerializedName("percentile")
    private String percentile;

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }

    public String getPercentile() {
        return percentile;
    }
}
