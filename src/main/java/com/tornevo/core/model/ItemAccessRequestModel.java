/*
 * Bundles a user id, item id and item type as final fields; without @SerializedName, Gson would
 * use the Java field names as keys.
 */
package com.tornevo.core.model;

public class ItemAccessRequestModel {
    private final String userId;
    private final String itemId;
    private final String itemType;

    public ItemAccessRequestModel(String userId, String itemId, String itemType) {
        this.userId = userId;
        this.itemId = itemId;
        this.itemType = itemType;
    }
}
