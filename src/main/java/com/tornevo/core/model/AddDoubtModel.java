/*
 * Request body for posting a new doubt. It links the question text to its exam, course, asker and
 * teacher, with an image link and an audio link, and each field is written under its snake_case
 * SerializedName key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A new doubt, as the doubt form sends it.
 */
public class AddDoubtModel {
    @SerializedName("doubt")
    private String doubt;
    @SerializedName("exam_id")
    private String examId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("teacher_name")
    private String teacherName;
    @SerializedName("audio")
    private String audio;

    /**
     * Leaves every field null, and since the class has no setters, nothing here fills them
     * afterwards.
     */
    public AddDoubtModel() {
    }

    /**
     * All nine parameters are Strings, so a swapped pair still compiles. Note that teacherName
     * comes after imageUrl and is not next to teacherId.
     */
    public AddDoubtModel(String doubt, String examId, String userId, String userName, String courseId, String teacherId, String imageUrl, String teacherName, String audio) {
        this.doubt = doubt;
        this.examId = examId;
        this.userId = userId;
        this.userName = userName;
        this.courseId = courseId;
        this.teacherId = teacherId;
        this.imageUrl = imageUrl;
        this.teacherName = teacherName;
        this.audio = audio;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getExamId() {
        return examId;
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

    public String getTeacherId() {
        return teacherId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAudio() {
        return audio;
    }
}
