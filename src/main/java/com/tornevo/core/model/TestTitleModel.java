/*
 * Holds one test of a series as read from JSON: its ids and UI type, the display flags for results
 * and solutions, the solution links, and the user's attempted and completed state. Flags are
 * Strings, not booleans, except attempted and completed. It implements Serializable, and every
 * field is a String or a boolean, so an instance can be written whole with Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A test of a test series, with the user's attempt state.
 */
public class TestTitleModel implements Serializable {
    /**
     * The fields up to show_section_selector have no initializer, so each is null when its key is
     * absent from the JSON.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("test_series_id")
    private String testSeriesId;
    @SerializedName("ui_type")
    private String uiType;
    @SerializedName("free_flag")
    private String freeFlag;
    @SerializedName("folder_wise_course")
    private String folderWiseCourse;
    @SerializedName("show_result")
    private String showResult;
    @SerializedName("show_section_selector")
    private String showSectionSelector;
    /**
     * These are primitive booleans, so an absent key leaves false, and a test the server says
     * nothing about reads as neither attempted nor completed.
     */
    @SerializedName("attempted")
    private boolean attempted;
    @SerializedName("completed")
    private boolean completed;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getUiType() {
        return uiType;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * From here on each String starts as "". Gson runs the implicit no-argument constructor, so an
     * absent key keeps "" rather than null, while a key sent as JSON null still sets null.
     */
    @SerializedName("telegram_link")
    private String telegramLink = "";

    public String getTelegramLink() {
        return telegramLink;
    }

    @SerializedName("telegram_score")
    private String telegramScore = "";

    public String getTelegramScore() {
        return telegramScore;
    }

    @SerializedName("cutoff_score")
    private String cutoffScore = "";

    public String getCutoffScore() {
        return cutoffScore;
    }

    @SerializedName("show_rank")
    private String showRank = "";

    public String getShowRank() {
        return showRank;
    }

    @SerializedName("show_total_students")
    private String showTotalStudents = "";

    public String getShowTotalStudents() {
        return showTotalStudents;
    }

    @SerializedName("show_solutions")
    private String showSolutions = "";

    public String getShowSolutions() {
        return showSolutions;
    }

    /**
     * The show_solutions_video, _pdf and _image flags each pair with a test_solutions_* link, but
     * flags and links are read separately and nothing here ties one to the other.
     */
    @SerializedName("show_solutions_video")
    private String showSolutionsVideo = "";

    public String getShowSolutionsVideo() {
        return showSolutionsVideo;
    }

    @SerializedName("test_solutions_video")
    private String testSolutionsVideo = "";

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    @SerializedName("show_solutions_pdf")
    private String showSolutionsPdf = "";

    public String getShowSolutionsPdf() {
        return showSolutionsPdf;
    }

    @SerializedName("test_solutions_pdf")
    private String testSolutionsPdf = "";

    public String getTestSolutionsPdf() {
        return testSolutionsPdf;
    }

    /**
     * A second solutions PDF link beside test_solutions_pdf, with the same empty default.
     */
    @SerializedName("test_solutions_pdf2")
    private String testSolutionsPdf2 = "";

    public String getTestSolutionsPdf2() {
        return testSolutionsPdf2;
    }

    @SerializedName("show_solutions_image")
    private String showSolutionsImage = "";

    public String getShowSolutionsImage() {
        return showSolutionsImage;
    }

    @SerializedName("test_solutions_image")
    private String testSolutionsImage = "";

    public String getTestSolutionsImage() {
        return testSolutionsImage;
    }

    @SerializedName("save_flag")
    private String saveFlag = "";

    public String getSaveFlag() {
        return saveFlag;
    }
}
