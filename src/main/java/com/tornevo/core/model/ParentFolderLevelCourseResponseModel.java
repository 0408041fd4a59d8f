package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The folder a folder level sits in ("" for the top level) and its title.
 */
public class ParentFolderLevelCourseResponseModel {
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("title")
    private String title;

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }
}
