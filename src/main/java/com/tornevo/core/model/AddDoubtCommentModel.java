/*
 * Request body for posting a doubt comment. Gson writes each field under its SerializedName key,
 * for example doubtId as doubt_id. The fields are set only through the constructor.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A new comment on a doubt, as the comment form sends it.
 */
public class AddDoubtCommentModel {
    @SerializedName("doubt_id")
    private String doubtId;
    @SerializedName("comment")
    private String comment;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("audio")
    private String audio;

    /**
     * Lets Gson create an instance, with every field left null.
     */
    public AddDoubtCommentModel() {
    }

    /**
     * Any argument may be null. With Gson's default settings, a null field is left out of the
     * written JSON rather than sent as null.
     */
    public AddDoubtCommentModel(String doubtId, String comment, String userId, String userName, String imageUrl, String audio) {
        this.doubtId = doubtId;
        this.comment = comment;
        this.userId = userId;
        this.userName = userName;
        this.imageUrl = imageUrl;
        this.audio = audio;
    }

    public String getDoubtId() {
        return doubtId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudio() {
        return audio;
    }
}
