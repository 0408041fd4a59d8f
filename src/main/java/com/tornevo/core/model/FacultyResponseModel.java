/*
 * Wraps the faculty list under the JSON data key; the list is null if the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacultyResponseModel {
    @SerializedName("data")
    private List<FacultyDataModel> data;

    public List<FacultyDataModel> getData() {
        return data;
    }
}
