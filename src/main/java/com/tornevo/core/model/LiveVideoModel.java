/*
 * Holds one class's id, title, date, file link and free flag, all as Strings read from the keys
 * shown.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A class of a course: upcoming, live or recorded.
 */
public class LiveVideoModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    /**
     * These fields are declared after the getters above; Gson maps fields by annotation, not by
     * position, so the order has no effect.
     */
    @SerializedName("file_link")
    private String fileLink;
    @SerializedName("free_flag")
    private String freeFlag;

    public String getId() {
        return id;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getFreeFlag() {
        return freeFlag;
    }
}
