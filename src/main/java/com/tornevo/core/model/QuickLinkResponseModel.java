/*
 * Gson wrapper whose data key fills the list; if the key is missing, getData returns null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the quick links.
 */
public class QuickLinkResponseModel {
    @SerializedName("data")
    private List<QuickLinkDataModel> data;

    public List<QuickLinkDataModel> getData() {
        return data;
    }
}
