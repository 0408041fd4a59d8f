package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The average attempt and the topper's, side by side, for the analysis.
 */
public class CompareModel {
    @SerializedName("average")
    private CompareEntry average;
    @SerializedName("topper")
    private CompareEntry topper;

    public CompareEntry getAverage() {
        return average;
    }

    public CompareEntry getTopper() {
        return topper;
    }
}
