package com.tornevo.core.model.createTest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The test maker's series.
 */
public class CTSeriesResponseModel {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<Series> data;

    public String getMessage() {
        return message;
    }

    public List<Series> getData() {
        return data;
    }

    /**
     * A series of the test maker, or one of its sections: its id and its title.
     */
    public static class Series {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
