/*
 * Holds a question with up to ten option texts, its answer key and its solution as Gson reads
 * them, plus the test and series titles that come with saved questions. The options are ten
 * separate fields, option1 to option10, rather than a list, so each has its own getter and a
 * missing option key reads as null. Only getSolutionText substitutes a value for null; every other
 * getter returns null for a missing key. It is Serializable and has no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A test question with its options, its answer key and its solution (text, heading, images,
 * video). The id is the question's id.
 */
public class TestQuestionSolutionModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("test_id")
    private String testId;
    @SerializedName("question")
    private String question;
    @SerializedName("option_1")
    private String option1;
    @SerializedName("option_2")
    private String option2;
    @SerializedName("option_3")
    private String option3;
    @SerializedName("option_4")
    private String option4;
    @SerializedName("option_5")
    private String option5;
    @SerializedName("option_6")
    private String option6;
    @SerializedName("option_7")
    private String option7;
    @SerializedName("option_8")
    private String option8;
    @SerializedName("option_9")
    private String option9;
    @SerializedName("option_10")
    private String option10;
    /**
     * Kept as the server's string; the class never checks it against the option fields.
     */
    @SerializedName("answer")
    private String answer;
    @SerializedName("solution_text")
    private String solutionText;
    @SerializedName("solution_heading")
    private String solutionHeading;
    /**
     * This field and its getter keep the JSON's snake_case naming, unlike the camel-case fields
     * around them.
     */
    @SerializedName("solution_image_1")
    private String solution_image_1;
    @SerializedName("solution_image_2")
    private String solution_image_2;
    @SerializedName("solution_video")
    private String solutionVideo;

    public String getId() {
        return id;
    }

    public String getTestId() {
        return testId;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption6() {
        return option6;
    }

    public String getOption7() {
        return option7;
    }

    public String getOption8() {
        return option8;
    }

    public String getOption9() {
        return option9;
    }

    public String getOption10() {
        return option10;
    }

    public String getAnswer() {
        return answer;
    }

    /** The solution's text; "" when it has none. */
    public String getSolutionText() {
        // Returns "" in place of null, so callers can append or measure the text without checking
        // for null; an empty string from the server also comes back as "".
        return solutionText == null ? "" : solutionText;
    }

    public String getSolutionHeading() {
        return solutionHeading;
    }

    public String getSolution_image_1() {
        return solution_image_1;
    }

    public String getSolution_image_2() {
        return solution_image_2;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }

    /**
     * Declared after the getters but mapped like the other fields; both stay null in replies that
     * leave them out.
     */
    @SerializedName("test_title")
    private String testTitle;
    @SerializedName("test_series_title")
    private String testSeriesTitle;

    /** The title of the test the question belongs to (given with saved questions). */
    public String getTestTitle() {
        return testTitle;
    }

    /** The title of the test series the question belongs to (given with saved questions). */
    public String getTestSeriesTitle() {
        return testSeriesTitle;
    }
}
