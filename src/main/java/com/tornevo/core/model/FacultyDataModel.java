/*
 * Holds a faculty member's id, name and image reference as text read from JSON. Unlike the course
 * models, it is not Serializable.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A member of a course's faculty.
 */
public class FacultyDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
