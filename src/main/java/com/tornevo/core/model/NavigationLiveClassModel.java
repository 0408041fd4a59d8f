/*
 * Wraps the list under "data"; getData returns the field itself, so any change to the list shows
 * in this object.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of live classes.
 */
public class NavigationLiveClassModel {
    @SerializedName("data")
    private List<NavigationLiveClassDataModel> data;

    public List<NavigationLiveClassDataModel> getData() {
        return data;
    }
}
