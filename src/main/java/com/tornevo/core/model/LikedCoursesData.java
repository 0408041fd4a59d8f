/*
 * Pairs an item id with its item type; both come from the keys shown or from the constructor, and
 * no setter changes them afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An item the user has liked.
 */
public class LikedCoursesData {
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("item_type")
    private String itemType;

    public LikedCoursesData(String itemId, String itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }
}
