/*
 * Holds one comment on a doubt as read from JSON: its own id, the id of its doubt, the text, the
 * writer's id and name, image and audio references, and a timestamp. Every field is a String with
 * only a getter, so an instance is set by parsing alone and absent keys come back null. The class
 * is Serializable, so a comment can be written out whole with standard Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A comment on a doubt.
 */
public class DoubtCommentDataModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("doubt_id")
    private String doubtId;
    @SerializedName("comment")
    private String comment;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("image")
    private String image;
    @SerializedName("audio")
    private String audio;
    @SerializedName("datetime")
    private String datetime;

    public String getId() {
        return id;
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

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getDatetime() {
        return datetime;
    }
}
