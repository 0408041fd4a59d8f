package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A request form as sent: the course it is for, the exam, comment, subject and topic, and the user.
 */
public class RequestFormPostModel {
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("exam")
    private String exam;
    @SerializedName("comment")
    private String comment;
    @SerializedName("subject")
    private String subject;
    @SerializedName("topic")
    private String topic;
    @SerializedName("user_id")
    private String userId;

    public RequestFormPostModel(String courseId, String exam, String comment, String subject, String topic, String userId) {
        this.courseId = courseId;
        this.exam = exam;
        this.comment = comment;
        this.subject = subject;
        this.topic = topic;
        this.userId = userId;
    }
}
