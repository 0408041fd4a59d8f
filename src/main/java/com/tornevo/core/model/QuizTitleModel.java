/*
 * Gson mapping of one quiz's details, made Serializable so it can be passed whole. Every value is
 * a raw string, including the time, the start and end times and the three solution flags, and none
 * of them is parsed. With no setters, each getter returns exactly what the JSON held, or null when
 * a key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A quiz attached to a video.
 */
public class QuizTitleModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("exam")
    private String exam;
    @SerializedName("time")
    private String time;
    @SerializedName("date_time_start")
    private String dateTimeStart;
    @SerializedName("date_time_end")
    private String dateTimeEnd;
    /**
     * These three flags stay unparsed strings, so each caller decides what they mean.
     */
    @SerializedName("show_solutions")
    private String showSolutions;
    @SerializedName("show_instant_solution")
    private String showInstantSolution;
    @SerializedName("show_explanation")
    private String showExplanation;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExam() {
        return exam;
    }

    public String getTime() {
        return time;
    }

    public String getDateTimeStart() {
        return dateTimeStart;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowInstantSolution() {
        return showInstantSolution;
    }

    public String getShowExplanation() {
        return showExplanation;
    }
}
