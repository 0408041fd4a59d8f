/*
 * Wraps the item list found under the JSON key data; getData returns null when that key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllRecordResponse {
    @SerializedName("data")
    private List<AllRecordModel> data;

    public List<AllRecordModel> getData() {
        return data;
    }
}
