/*
 * Carries the status, message and list of currency entries from one JSON answer. It repeats
 * CustomResponse's two fields instead of extending it, so it cannot be handled as a
 * CustomResponse.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The server's currency rates.
 */
public class CurrenciesResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<CurrencyModel> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CurrencyModel> getData() {
        return data;
    }
}
