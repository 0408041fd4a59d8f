/*
 * Holds the list of centres under "data", and Gson parses each entry into the nested Center class.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The offline centres.
 */
public class OfflineCentersResponse {
    @SerializedName("data")
    private List<Center> data;

    public List<Center> getData() {
        return data;
    }

    /**
     * An offline centre: its id, its name and where it is.
     */
    public static class Center {
        /**
         * Center is static, so Gson can create it without an enclosing OfflineCentersResponse
         * instance; an inner class would need one.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("address")
        private String address;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }
    }
}
