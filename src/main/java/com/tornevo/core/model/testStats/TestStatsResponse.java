package com.tornevo.core.model.testStats;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Per question of a test (by question id): the share of attempts that answered it right.
 */
public class TestStatsResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Map<String, QuestionStat> data;

    public String getStatus() {
        return status;
    }

    public Map<String, QuestionStat> getData() {
        return data;
    }

    public static class QuestionStat {
        @SerializedName("correct_percentage")
        private int correctPercentage;
        @SerializedName("attempts")
        private int attempts;

        public int getCorrectPercentage() {
            return correctPercentage;
        }

        public int getAttempts() {
            return attempts;
        }
    }
}
