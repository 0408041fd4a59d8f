/*
 * Wraps study materials under "data"; the list is null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialResponse {
    @SerializedName("data")
    private List<StudyModel> data;

    public List<StudyModel> getData() {
        return data;
    }
}
