package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A request for a tutor: who asks, and the image of the question.
 */
public class CourseInteractiveModel implements Serializable {
    private String userId;
    private String imageUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
