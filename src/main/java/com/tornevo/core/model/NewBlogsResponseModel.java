/*
 * Wraps the blogs under "data"; the list is null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewBlogsResponseModel {
    @SerializedName("data")
    private List<NewBlogsDataModel> data;

    public List<NewBlogsDataModel> getData() {
        return data;
    }
}
