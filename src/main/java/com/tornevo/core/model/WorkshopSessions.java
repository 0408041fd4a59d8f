/*
 * Uses the same WorkShopItems type as the workshop list, here one item per session, read from
 * data.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A workshop's sessions.
 */
public class WorkshopSessions {
    @SerializedName("data")
    private List<WorkShopItems> data;

    public List<WorkShopItems> getData() {
        return data;
    }
}
