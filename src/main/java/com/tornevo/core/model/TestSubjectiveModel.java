/*
 * Holds one subjective test read from JSON: its timing, marks, question and solution links, and
 * the user's attempt. All values stay Strings, so comparing date_time or end_date_time with the
 * clock needs parsing elsewhere.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A subjective test; it opens from its date_time on.
 */
public class TestSubjectiveModel implements Serializable {
    /**
     * Declared apart from the other fields, but Gson binds it by its annotation all the same.
     */
    @SerializedName("date_time")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("test_series_id")
    private String testSeriesId;
    @SerializedName("end_date_time")
    private String endDateTime;
    @SerializedName("marks")
    private String marks;
    @SerializedName("pdf_url")
    private String pdfUrl;
    /**
     * Two solution PDF links and a video link come under separate keys, and each is null when the
     * server leaves it out.
     */
    @SerializedName("solutions_pdf")
    private String solutionsPdf;
    @SerializedName("solutions_pdf2")
    private String solutionsPdf2;
    @SerializedName("solutions_video")
    private String solutionsVideo;
    @SerializedName("save_flag")
    private String saveFlag;
    /**
     * The signed-in user's attempt at this test; null until an answer sheet is uploaded.
     */
    @SerializedName("attempt")
    private TestSubjectiveResultModel attempt;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getMarks() {
        return marks;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSolutionsPdf() {
        return solutionsPdf;
    }

    public String getSolutionsPdf2() {
        return solutionsPdf2;
    }

    public String getSolutionsVideo() {
        return solutionsVideo;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    /**
     * Java serialization of this test also writes the attempt, which works because
     * TestSubjectiveResultModel implements Serializable too.
     */
    public TestSubjectiveResultModel getAttempt() {
        return attempt;
    }
}
