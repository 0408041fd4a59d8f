package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A test's analysis: the average and topper compared, the marks distribution and the rank
 * predictor.
 */
public class TestAnalysisModel {
    @SerializedName("compare")
    private CompareModel compare;
    @SerializedName("marks_dist_data")
    private MarksDistData marksDistData;
    @SerializedName("rank_predictor")
    private List<RankPredictor> rankPredictor = new ArrayList<>();

    public CompareModel getCompare() {
        return compare;
    }

    public MarksDistData getMarksDistData() {
        return marksDistData;
    }

    public List<RankPredictor> getRankPredictor() {
        return rankPredictor;
    }
}
