/*
 * Read-only Gson mapping of one note with four string fields and no setters; a key missing from
 * the JSON leaves its getter returning null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A PDF note of a category: its title and the PDF's address.
 */
public class PDFNotesDynamicListDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("category")
    private String category;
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

    public String getPdfLink() {
        return pdfLink;
    }
}
