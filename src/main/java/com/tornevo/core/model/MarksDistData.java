package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A test's marks distribution, bucket by bucket.
 */
public class MarksDistData {
    @SerializedName("data")
    private List<DataX> data = new ArrayList<>();

    public List<DataX> getData() {
        return data;
    }
}
