package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The PDF notes' categories, each named by its title.
 */
public class PDFNotesDynamicResponseModel {
    @SerializedName("data")
    private List<StudyModel> data;

    public List<StudyModel> getData() {
        return data;
    }
}
