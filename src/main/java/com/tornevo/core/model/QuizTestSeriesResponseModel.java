/*
 * Gson wrapper whose data key fills the list of quiz test series; the list is null when the key is
 * absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of quiz test series.
 */
public class QuizTestSeriesResponseModel {
    @SerializedName("data")
    private List<QuizTestSeriesDataModel> data;

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }
}
