/*
 * Gson fills id, title and price from matching keys. Price stays a String as the server sends it,
 * and nothing here changes the fields.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A combo: several courses sold together.
 */
public class ComboModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
