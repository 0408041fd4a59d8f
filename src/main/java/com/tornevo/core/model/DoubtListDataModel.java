/*
 * Holds one posted doubt as read from JSON: the question text, the poster, and the course, exam
 * and teacher it is tied to. It also carries image and audio references, a timestamp and a
 * comments value. All twelve fields are Strings with getters only, so ids are compared as text and
 * absent keys come back null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A doubt a user posted: its text, attachments, exam, teacher and course.
 */
public class DoubtListDataModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("doubt")
    private String doubt;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("exam_id")
    private String examId;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("teacher_name")
    private String teacherName;
    @SerializedName("image")
    private String image;
    @SerializedName("audio")
    private String audio;
    @SerializedName("datetime")
    private String datetime;
    /**
     * This is held as a single String, not as a list of DoubtCommentDataModel, so the caller must
     * parse whatever it carries.
     */
    @SerializedName("comments")
    private String comments;

    public String getId() {
        return id;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExamId() {
        return examId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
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

    public String getComments() {
        return comments;
    }
}
