/*
 * Gson mapping of one question, made Serializable so it can travel whole between components. Each
 * of the five options has a text field and an image field with the same number, so option 3 is
 * option3 with optionImage3, and either one may be null. The answer and the user's choice are both
 * option numbers kept as strings, so a caller can judge a question by comparing getAnswer with
 * getSelectedOption. The selected option is the only field with a setter and the only one with a
 * default.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One quiz question: its text or image, up to five options, the right option's number and the
 * solution.
 */
public class QuizQuestionsModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("question")
    private String question;
    @SerializedName("question_image")
    private String questionImage;
    /**
     * Option number as a string; for example, "2" points at option2 and optionImage2.
     */
    @SerializedName("answer")
    private String answer;
    @SerializedName("solution_text")
    private String solutionText;
    @SerializedName("solution_image")
    private String solutionImage;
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
    @SerializedName("option_image_1")
    private String optionImage1;
    @SerializedName("option_image_2")
    private String optionImage2;
    @SerializedName("option_image_3")
    private String optionImage3;
    @SerializedName("option_image_4")
    private String optionImage4;
    @SerializedName("option_image_5")
    private String optionImage5;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionImage() {
        return solutionImage;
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

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    /**
     * Filled from the JSON when the server sends a choice, or later by setSelectedOption.
     */
    @SerializedName("selected_option")
    private String selectedOption;
    @SerializedName("solution_video")
    private String solutionVideo;

    /** The option number the user picked ("0" when none). */
    public String getSelectedOption() {
        // Example: for a question never answered the field is null and this reads "0", the same as
        // an explicit "0", so both look alike to callers.
        return selectedOption == null ? "0" : selectedOption;
    }

    /**
     * Passing null brings back the "0" reading instead of exposing null to callers.
     */
    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }
}
