/*
 * Holds a configuration answer as Gson reads it: a status, a message, and one ConfigurationModel
 * under the data key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ConfigurationResponseModel {
    /**
     * The Java field names differ from the JSON keys, and only these annotations connect the two.
     */
    @SerializedName("status")
    private String respStatus;
    @SerializedName("message")
    private String respMessage;
    @SerializedName("data")
    private ConfigurationModel data;

    public String getRespStatus() {
        return respStatus;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public ConfigurationModel getData() {
        return data;
    }
}
