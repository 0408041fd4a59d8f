package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's attempts of a test, as the overview's attempt picker names it.
 */
public class AllTestAttempts {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
