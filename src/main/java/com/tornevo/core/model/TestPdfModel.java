package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A PDF of a test series.
 */
public class TestPdfModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @SerializedName("test_series_id")
    private String testSeriesId;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("questions")
    private String questions;
    @SerializedName("free_flag")
    private String freeFlag;
    @SerializedName("show_result")
    private String showResult;

    public String getTestSeriesId() {
        return testSeriesId;
    }

    /**
     * The paper's address.
     */
    public String getPdfLink() {
        return pdfLink;
    }

    public String getQuestions() {
        return questions;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    /**
     * "1" when the user may see the result once the attempts are used up.
     */
    public String getShowResult() {
        return showResult;
    }
}
