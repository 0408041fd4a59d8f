package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's rank in a test.
 */
public class UserRankItem {
    @SerializedName("rank")
    private String rank;

    public String getRank() {
        return rank;
    }
}
