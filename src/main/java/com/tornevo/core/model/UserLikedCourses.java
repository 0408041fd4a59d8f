/*
 * Wraps the liked-courses list under the JSON key data, which is null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLikedCourses {
    @SerializedName("data")
    private List<LikedCoursesData> data;

    public List<LikedCoursesData> getData() {
        return data;
    }
}
