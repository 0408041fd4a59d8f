/*
 * Wraps the purchases under "data"; the list is null when that key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPurchaseResponse {
    @SerializedName("data")
    private List<MyPurchaseModel> data;

    public List<MyPurchaseModel> getData() {
        return data;
    }
}
