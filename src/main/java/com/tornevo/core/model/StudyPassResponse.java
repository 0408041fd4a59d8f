/*
 * Wraps the "data" list of study passes; getData gives null when the key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyPassResponse {
    @SerializedName("data")
    private List<StudyPassDataModel> data;

    public List<StudyPassDataModel> getData() {
        return data;
    }
}
