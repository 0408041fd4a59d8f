package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A subjective test; it opens from its date_time on.
 */
public class TestSubjectiveModel implements Serializable {
    @SerializedName("date_time")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }
}
