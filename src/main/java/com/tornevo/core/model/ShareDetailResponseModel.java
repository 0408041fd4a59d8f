package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer for one share: its detail, or a message when it has none.
 */
public class ShareDetailResponseModel {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ShareDetailsModel data;

    public String getMessage() {
        return message;
    }

    public ShareDetailsModel getData() {
        return data;
    }
}
