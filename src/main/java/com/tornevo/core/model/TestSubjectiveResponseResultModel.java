package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSubjectiveResponseResultModel {
    @SerializedName("data")
    private TestSubjectiveModel data;

    public TestSubjectiveModel getData() {
        return data;
    }
}
