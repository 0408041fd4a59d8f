/*
 * Gson envelope holding an integer status code, a message and the rank payload under data; the
 * payload is null when that key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a rank request.
 */
public class RankResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private RankModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RankModel getData() {
        return data;
    }
}
