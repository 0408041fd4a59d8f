/*
 * Wraps the list of app categories found under the JSON key data; getData returns null when the
 * key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppCategoryResponseModel {
    @SerializedName("data")
    private List<AppCategoryDataModel> data;

    public List<AppCategoryDataModel> getData() {
        return data;
    }
}
