/*
 * Holds an exam's id and name as text read from JSON. It is Serializable, so it can be written out
 * with standard Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An exam a doubt can be filed under.
 */
public class DoubtExamDataModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("exam_name")
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }
}
