/*
 * Holds one course's id, title, exam category, sub-category and link as Strings read from the keys
 * shown; it has no setters, so the values stay as parsed.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course whose content lies in a Google Drive folder, at link.
 */
public class GoogleDriveCourseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("exam_category")
    private String examCategory;
    @SerializedName("sub_exam_category")
    private String subExamCategory;
    /**
     * The folder address arrives as plain text, and nothing here checks that it is a valid link.
     */
    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }

    public String getLink() {
        return link;
    }
}
