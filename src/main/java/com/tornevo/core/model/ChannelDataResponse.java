package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The YouTube channels of the signed-in Google account, as the YouTube data API lists them.
 */
public class ChannelDataResponse {
    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}
