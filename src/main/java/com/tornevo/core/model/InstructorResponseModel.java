/*
 * Wraps the instructors under "data"; the list is null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstructorResponseModel {
    @SerializedName("data")
    private List<InstructorDataItem> data;

    public List<InstructorDataItem> getData() {
        return data;
    }
}
