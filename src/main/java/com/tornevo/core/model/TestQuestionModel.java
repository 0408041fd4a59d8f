/*
 * Holds a test question as Gson reads it, together with the user's live state: the chosen answer,
 * set through setUserAnswer, and the seconds spent, grown by addTime. Being Serializable, that
 * state travels with the object. getId and getQuestionId both return the same id field.
 * getTestOptionModelArrayList creates and keeps an empty list when the options are missing, so
 * callers can add to it safely.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a test as the user answered it.
 */
public class TestQuestionModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("question")
    private String question;
    @SerializedName("section")
    private String section;
    @SerializedName("user_answer")
    private String userAnswer;
    @SerializedName("answer")
    private String answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getSection() {
        return section;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /** The seconds the user has spent on the question. */
    @SerializedName("time")
    private int time;

    /**
     * Starts at the server's value, or 0 when "time" is absent, and changes only through addTime.
     */
    public int getTime() {
        return time;
    }

    /**
     * Adds to the running total instead of replacing it: 30 then 15 gives 45. A negative argument
     * lowers the total, and a sum past Integer.MAX_VALUE wraps negative.
     */
    public void addTime(int seconds) {
        time += seconds;
    }

    /**
     * An int, so it reads as 0 when the JSON has no question_number.
     */
    @SerializedName("question_number")
    private int questionNumber;
    @SerializedName("question_heading")
    private String questionHeading;
    @SerializedName("directive")
    private String directive;
    @SerializedName("question_text")
    private String questionText;
    @SerializedName("question_font")
    private String questionFont;
    @SerializedName("image_link_1")
    private String imageLink1;
    @SerializedName("image_link_2")
    private String imageLink2;
    @SerializedName("image_link_3")
    private String imageLink3;
    @SerializedName("options")
    private ArrayList<TestOptionModel> testOptionModelArrayList;

    /** The question's id, which its solution carries as its own id. */
    public String getQuestionId() {
        return id;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionHeading() {
        return questionHeading;
    }

    public String getDirective() {
        return directive;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionFont() {
        return questionFont;
    }

    public String getImageLink1() {
        return imageLink1;
    }

    public String getImageLink2() {
        return imageLink2;
    }

    public String getImageLink3() {
        return imageLink3;
    }

    /** The options; an empty list when the question has none. */
    public ArrayList<TestOptionModel> getTestOptionModelArrayList() {
        // Swaps a null list for an empty one stored on the object, so later calls return that same
        // list and items added to it are kept.
        if (testOptionModelArrayList == null) {
            testOptionModelArrayList = new ArrayList<>();
        }
        return testOptionModelArrayList;
    }

    /**
     * Accepts null; the getter then replaces it with a fresh empty list on its next call.
     */
    public void setTestOptionModelArrayList(ArrayList<TestOptionModel> testOptionModelArrayList) {
        this.testOptionModelArrayList = testOptionModelArrayList;
    }
}
