/*
 * Wraps the job alerts under "data"; the list is null when that key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobNotificationResponse {
    @SerializedName("data")
    private List<JobNotification> data;

    public List<JobNotification> getData() {
        return data;
    }
}
