/*
 * Wraps the combo list under the JSON key data; getData returns null if the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComboResponseModel {
    @SerializedName("data")
    private List<ComboModel> data;

    public List<ComboModel> getData() {
        return data;
    }
}
