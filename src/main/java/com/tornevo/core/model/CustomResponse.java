/*
 * Holds the status and message that server answers share. DiscountResponseModel extends it to add
 * its own data and inherits both getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CustomResponse {
    @SerializedName("status")
    private String respStatus;
    @SerializedName("message")
    private String respMessage;

    public String getRespStatus() {
        return respStatus;
    }

    public String getRespMessage() {
        return respMessage;
    }
}
