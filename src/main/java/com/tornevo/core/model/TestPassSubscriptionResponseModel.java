/*
 * Wraps the single "data" subscription object; getData gives null when the reply lacks it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's test pass subscription.
 */
public class TestPassSubscriptionResponseModel {
    @SerializedName("data")
    private TestPassSubscriptionDataModel data;

    public TestPassSubscriptionDataModel getData() {
        return data;
    }
}
