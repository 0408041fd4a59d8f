/*
 * Gson mapping of the quiz flags, each kept as the raw string the server sends under an upper-case
 * key spelled like its field. The getters return the strings unchanged, so each caller decides
 * whether a flag is on. A missing key gives null, so writing "1".equals(getSHOW_QUIZ_NAVIGATION())
 * treats null and any other string as off without risking an exception.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The configuration's quiz section: each flag is on when "1".
 */
public class QuizConfigurationModel {
    /**
     * The field names copy the JSON keys exactly, which is why the getters carry the upper-case
     * form.
     */
    @SerializedName("SHOW_LATEST_TAB_IN_QUIZ")
    private String SHOW_LATEST_TAB_IN_QUIZ;
    @SerializedName("QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY")
    private String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    @SerializedName("QUIZ_READ_MORE_QUESTION")
    private String QUIZ_READ_MORE_QUESTION;
    @SerializedName("SHOW_QUIZ_NAVIGATION")
    private String SHOW_QUIZ_NAVIGATION;
    @SerializedName("SHOW_QUIZ_SKIP_BUTTON")
    private String SHOW_QUIZ_SKIP_BUTTON;
    @SerializedName("SHOW_CLEAR_ATTEMPT")
    private String SHOW_CLEAR_ATTEMPT;
    @SerializedName("MANDATORY_QUIZ_SELECTION")
    private String MANDATORY_QUIZ_SELECTION;

    public String getSHOW_LATEST_TAB_IN_QUIZ() {
        return SHOW_LATEST_TAB_IN_QUIZ;
    }

    public String getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY() {
        return QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    }

    public String getQUIZ_READ_MORE_QUESTION() {
        return QUIZ_READ_MORE_QUESTION;
    }

    public String getSHOW_QUIZ_NAVIGATION() {
        return SHOW_QUIZ_NAVIGATION;
    }

    public String getSHOW_QUIZ_SKIP_BUTTON() {
        return SHOW_QUIZ_SKIP_BUTTON;
    }

    public String getSHOW_CLEAR_ATTEMPT() {
        return SHOW_CLEAR_ATTEMPT;
    }

    public String getMANDATORY_QUIZ_SELECTION() {
        return MANDATORY_QUIZ_SELECTION;
    }
}
