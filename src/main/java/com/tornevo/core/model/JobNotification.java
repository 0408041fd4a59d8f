package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job alert of a category (1 vacancy, 2 results, 3 admit card): its title, date and the page or
 * PDF it opens.
 */
public class JobNotification {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("category")
    private String category;
    @SerializedName("date")
    private String date;
    @SerializedName("url")
    private String url;
    @SerializedName("pdf_link")
    private String pdfLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
