package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A folder of a folder course, as the parent contents list it.
 */
public class FolderCourseContentsModel {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
