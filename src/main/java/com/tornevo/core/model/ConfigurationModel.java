package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app's configuration as the server sends it.
 */
public class ConfigurationModel {
    @SerializedName("basic")
    private BasicConfigurationModel basic;
    @SerializedName("course")
    private CourseConfigurationModel course;
    @SerializedName("enable_refer_earn")
    private String enableReferEarn;

    public BasicConfigurationModel getBasic() {
        return basic;
    }

    public CourseConfigurationModel getCourse() {
        return course;
    }

    public String getEnableReferEarn() {
        return enableReferEarn;
    }
}
