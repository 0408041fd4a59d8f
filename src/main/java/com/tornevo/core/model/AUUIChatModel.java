/*
 * Adapts one stored chat message to ChatKit's IMessage, so the chat list can read its id, text,
 * author and time. The remaining getters pass the flag, read state and media fields through
 * unchanged. Every field is final and is set once by the constructor.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;

/**
 * A chat message as the chat list shows it: its text, author and time, and an image or a voice
 * note (type "audio", url).
 */
public class AUUIChatModel implements IMessage {
    private final String userId;
    private final String userName;
    private final String userComment;
    private final String userFlag;
    /**
     * Milliseconds since the epoch, the unit Date(long) expects.
     */
    private final long postedAt;
    private final ChatUser user;
    private final String userEmail;
    private final String userPhone;
    private final String readStatus;
    private final String image;
    private final String type;
    private final String url;

    public AUUIChatModel(String userId, String userName, String userComment, String userFlag, long postedAt, ChatUser user,
                         String userEmail, String userPhone, String readStatus, String image, String type, String url) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.user = user;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
        this.image = image;
        this.type = type;
        this.url = url;
    }

    @Override
    public String getId() {
        // The id joins the user id and the post time with a dash: "u7" at 1700000000000 gives
        // "u7-1700000000000". Two messages from one user in the same millisecond would share an
        // id.
        return userId + "-" + postedAt;
    }

    @Override
    public String getText() {
        return userComment;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        // A new Date is built on each call, so changing the returned value cannot alter postedAt.
        return new Date(postedAt);
    }

    public String getUserFlag() {
        return userFlag;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
