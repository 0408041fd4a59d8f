/*
 * Wraps one workshop under the JSON key data, which is null when the response leaves that key out.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One workshop in full.
 */
public class WorkShopDetailsResponse {
    @SerializedName("data")
    private WorkShopItems data;

    public WorkShopItems getData() {
        return data;
    }
}
