package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One bucket of a test's marks distribution: the marks it reaches and how many attempts fall in it.
 */
public class DataX {
    @SerializedName("to_marks")
    private int toMarks;
    @SerializedName("count")
    private int count;

    public int getToMarks() {
        return toMarks;
    }

    public int getCount() {
        return count;
    }
}
