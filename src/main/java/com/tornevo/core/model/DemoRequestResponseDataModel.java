package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course the user asked a demo of.
 */
public class DemoRequestResponseDataModel {
    @SerializedName("item_id")
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
