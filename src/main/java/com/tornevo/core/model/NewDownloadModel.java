package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A PDF or video the user downloads: the item's id and title, the course it belongs to, the
 * address it comes from, the file it is saved to, and whether it is encrypted.
 */
public class NewDownloadModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("download_link")
    private String downloadLink;
    @SerializedName("saved_path")
    private String savedPath;
    @SerializedName("encryption")
    private String encryption;
    @SerializedName("encrypt_file")
    private boolean encryptFile;

    public NewDownloadModel(String id, String title, String courseId, String downloadLink, String savedPath, String encryption) {
        this.id = id;
        this.title = title;
        this.courseId = courseId;
        this.downloadLink = downloadLink;
        this.savedPath = savedPath;
        this.encryption = encryption;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public String getEncryption() {
        return encryption;
    }

    public boolean isEncryptFile() {
        return encryptFile;
    }

    public void setEncryptFile(boolean encryptFile) {
        this.encryptFile = encryptFile;
    }

    @Override
    public String toString() {
        return "NewDownloadModel(" + id + ", " + title + ", " + downloadLink + " -> " + savedPath + ")";
    }
}
