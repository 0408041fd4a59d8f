/*
 * Wraps the one test found under the JSON key data of a response.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestTitleByIdResponseModel {
    @SerializedName("data")
    private TestTitleModel data;

    public TestTitleModel getData() {
        return data;
    }
}
