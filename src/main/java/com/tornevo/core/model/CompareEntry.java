/*
 * Every value, the times included, stays a String as received, so a ratio such as correct over
 * total_correct needs both parsed first. For example, "12" and "25" give 12/25, which is 48%.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One side of the analysis' comparison (the average or the topper): marks, accuracy, counts over the test's totals and times as HH:mm:ss.
 */
public class CompareEntry {
    @SerializedName("score")
    private String score;
    @SerializedName("total_score")
    private String totalScore;
    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("correct")
    private String correct;
    @SerializedName("total_correct")
    private String totalCorrect;
    @SerializedName("wrong")
    private String wrong;
    @SerializedName("total_wrong")
    private String totalWrong;
    /**
     * time_taken and total_time keep their HH:mm:ss text, so comparing them needs parsing into
     * seconds; "00:12:30" is 750 seconds.
     */
    @SerializedName("time_taken")
    private String timeTaken;
    @SerializedName("total_time")
    private String totalTime;

    public String getScore() {
        return score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getCorrect() {
        return correct;
    }

    public String getTotalCorrect() {
        return totalCorrect;
    }

    public String getWrong() {
        return wrong;
    }

    public String getTotalWrong() {
        return totalWrong;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
