package com.tornevo.core.model.bookMarkTest;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a save toggle: saved is true when the question is now saved.
 */
public class ToggleSaveQuestionRes {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("saved")
    private boolean saved;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSaved() {
        return saved;
    }
}
