/*
 * Wraps status, message and a GeneralModel; the fields respStatus and respMessage read the plain
 * "status" and "message" keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class GeneralResponse {
    @SerializedName("status")
    private String respStatus;
    @SerializedName("message")
    private String respMessage;
    @SerializedName("data")
    private GeneralModel data;

    public String getRespStatus() {
        return respStatus;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public GeneralModel getData() {
        return data;
    }
}
