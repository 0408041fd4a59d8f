package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a category's PDF notes.
 */
public class PDFNotesDynamicListResponseModel {
    @SerializedName("data")
    private List<PDFNotesDynamicListDataModel> data;

    public List<PDFNotesDynamicListDataModel> getData() {
        return data;
    }
}
