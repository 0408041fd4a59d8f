/*
 * A mutable bean with a public no-arg constructor and a getter and setter for each of its twelve
 * fields. This is the shape Firebase Realtime Database uses to map a node to an object and back by
 * property name, so renaming a getter or setter changes the stored key. The twelve-argument
 * constructor fills every field at once for writing.
 */
package com.tornevo.core.model;

/**
 * A chat message as the database keeps it, under the user's chats. userFlag is "1" when the
 * user was blocked as they wrote it; postedAt is the server's time (ServerValue.TIMESTAMP when
 * written, a Long when read); an image message has image, a voice note type "audio" and url.
 */
public class AdminUserChatModel {
    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    /**
     * A separate String, independent of postedAt; nothing here keeps the two in step.
     */
    private String postedDate;
    /**
     * Typed Object so one field can hold the server-timestamp placeholder on write and the
     * resolved Long on read.
     */
    private Object postedAt;
    private String userEmail;
    private String userPhone;
    private String readStatus;
    private String image;
    private String type;
    private String url;

    /**
     * Required by the database's object mapping to create instances when reading; it leaves every
     * field null.
     */
    public AdminUserChatModel() {
    }

    public AdminUserChatModel(String userId, String userName, String userComment, String userFlag, String postedDate, Object postedAt,
                              String userEmail, String userPhone, String readStatus, String image, String type, String url) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedDate = postedDate;
        this.postedAt = postedAt;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
        this.image = image;
        this.type = type;
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public String getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    /**
     * Callers must check the runtime type before reading this as a time, because casting the
     * placeholder map to Long would throw ClassCastException.
     */
    public Object getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
