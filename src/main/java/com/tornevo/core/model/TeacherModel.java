/*
 * Holds a teacher's id and name, set either by Gson or through the two-argument constructor; it is
 * Serializable.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A teacher a doubt can be addressed to.
 */
public class TeacherModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Gson uses this constructor, and both fields stay null until Gson sets them.
     */
    public TeacherModel() {
    }

    public TeacherModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
