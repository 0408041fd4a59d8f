/*
 * Wraps the single record found under the JSON key data of a response.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VideoDetailsResponseModel {
    @SerializedName("data")
    private AllRecordModel data;

    public AllRecordModel getData() {
        return data;
    }
}
