/*
 * Gson wrapper whose data key fills the list of quiz titles; it is Serializable like its elements,
 * so the whole page can be passed on.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of quiz titles.
 */
public class QuizTitlesResponseModel implements Serializable {
    @SerializedName("data")
    private List<QuizTitleModel> data;

    public List<QuizTitleModel> getData() {
        return data;
    }
}
