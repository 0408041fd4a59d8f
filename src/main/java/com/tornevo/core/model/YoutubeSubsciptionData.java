package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's YouTube membership as the server knows it: the linked channel's id and how long the
 * membership has run in data, with the server's status and message.
 */
public class YoutubeSubsciptionData {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Membership data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Membership getData() {
        return data;
    }

    /**
     * The linked channel and the membership's length.
     */
    public static class Membership {
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("membership_duration")
        private String membership_duration;

        public String getChannelId() {
            return channelId;
        }

        public String getMembership_duration() {
            return membership_duration;
        }
    }
}
