/*
 * Maps the server's reply for a scored attempt: a status and message around a Data object that
 * holds the attempt id, overview, answer lists, test, solutions and past attempts. Lists keeps the
 * questions in three groups, and getCombined merges them back into one list ordered by question
 * number. The list fields start as empty ArrayLists, so they stay non-null when the JSON leaves
 * their keys out.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An attempt as the server scored it: the overview, its questions as right, wrong and left, the
 * test, the test's questions with their solutions and the user's attempts of the test.
 */
public class TestAttemptServerResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("attempt_id")
        private String attemptId;
        @SerializedName("overview")
        private OverviewEntity overview;
        @SerializedName("lists")
        private Lists lists;
        @SerializedName("test")
        private TestTitleModel test;
        /**
         * Typed as ArrayList rather than List, so callers get the concrete list type.
         */
        @SerializedName("solutions")
        private ArrayList<TestQuestionSolutionModel> solutions = new ArrayList<>();
        @SerializedName("attempts")
        private List<AllTestAttempts> attempts = new ArrayList<>();

        public String getAttemptId() {
            return attemptId;
        }

        public OverviewEntity getOverview() {
            return overview;
        }

        public Lists getLists() {
            return lists;
        }

        public TestTitleModel getTest() {
            return test;
        }

        public ArrayList<TestQuestionSolutionModel> getSolutions() {
            return solutions;
        }

        public List<AllTestAttempts> getAttempts() {
            return attempts;
        }
    }

    /** The attempt's questions by how they were answered. */
    public static class Lists {
        @SerializedName("correct")
        private List<NewTestQuestionCombinedModel> correct = new ArrayList<>();
        @SerializedName("incorrect")
        private List<NewTestQuestionCombinedModel> incorrect = new ArrayList<>();
        @SerializedName("unattempted")
        private List<NewTestQuestionCombinedModel> unattempted = new ArrayList<>();

        public List<NewTestQuestionCombinedModel> getCorrect() {
            return correct;
        }

        public List<NewTestQuestionCombinedModel> getIncorrect() {
            return incorrect;
        }

        public List<NewTestQuestionCombinedModel> getUnattempted() {
            return unattempted;
        }

        /** All the questions, in the test's order. */
        public List<NewTestQuestionCombinedModel> getCombined() {
            // Starts from a copy of correct, so merging and sorting never change the three source
            // lists.
            List<NewTestQuestionCombinedModel> all = new ArrayList<>(correct);
            all.addAll(incorrect);
            all.addAll(unattempted);
            // Sorts by question number, ascending; correct [3], incorrect [1] and unattempted [2]
            // give 1, 2, 3. List.sort is stable, so equal numbers keep their correct, incorrect,
            // unattempted order. A null getQuestionModel() on any entry throws
            // NullPointerException.
            all.sort((a, b) -> Integer.compare(a.getQuestionModel().getQuestionNumber(), b.getQuestionModel().getQuestionNumber()));
            return all;
        }
    }
}
