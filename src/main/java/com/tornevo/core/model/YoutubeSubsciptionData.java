package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's YouTube membership as the server knows it: the linked channel's id in data, with the
 * server's status and message.
 */
public class YoutubeSubsciptionData {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
