package com.tornevo.core.model.createTest;

import com.google.gson.annotations.SerializedName;

/**
 * The test made from the picked sections, or the server's refusal.
 */
public class CTGenerateQuesResponseModel {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The generated test: its title and how many questions it has.
     */
    public static class Data {
        @SerializedName("title")
        private String title;
        @SerializedName("total_questions")
        private int totalQuestions;

        public String getTitle() {
            return title;
        }

        public int getTotalQuestions() {
            return totalQuestions;
        }
    }
}
