package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A test of a test series, with the user's attempt state.
 */
public class TestTitleModel implements Serializable {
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
}
