/*
 * Gson fills this item from a course listing, one field per SerializedName key, and the class is
 * Serializable so it can travel in an Intent or Bundle. Nearly every value stays the String
 * received, including flags, so a flag is tested by comparing text, for example free_flag against
 * "1". Only is_played can be changed after parsing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item of a folder course: a folder, a video, a PDF or a test (material_type), under its
 * parent folder; free_flag "1" opens it without buying the course.
 */
public class AllRecordModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("material_type")
    private String materialType;
    @SerializedName("free_flag")
    private String freeFlag;
    @SerializedName("folder_wise_course")
    private String folderWiseCourse;
    @SerializedName("test_title_id")
    private String testTitleId;
    /**
     * The item can carry two PDF links, and each has its own encrypted flag, key and version field
     * below.
     */
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("pdf_link2")
    private String pdfLink2;
    @SerializedName("is_pdf_encrypted")
    private String isPdfEncrypted;
    @SerializedName("pdf_encryption_key")
    private String pdfEncryptionKey;
    @SerializedName("pdf_encryption_version")
    private String pdf_encryption_version;
    @SerializedName("is_pdf2_encrypted")
    private String isPdf2Encrypted;
    @SerializedName("pdf2_encryption_key")
    private String pdf2EncryptionKey;
    @SerializedName("pdf2_encryption_version")
    private String pdf2_encryption_version;
    @SerializedName("save_flag")
    private String saveFlag;
    @SerializedName("views")
    private String views;
    /**
     * With no SerializedName, Gson matches this by its field name, is_played. It is the only field
     * with a setter.
     */
    private String is_played;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getTestTitleId() {
        return testTitleId;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getIsPdfEncrypted() {
        return isPdfEncrypted;
    }

    public String getPdfEncryptionKey() {
        return pdfEncryptionKey;
    }

    public String getPdf_encryption_version() {
        return pdf_encryption_version;
    }

    public String getIsPdf2Encrypted() {
        return isPdf2Encrypted;
    }

    public String getPdf2EncryptionKey() {
        return pdf2EncryptionKey;
    }

    public String getPdf2_encryption_version() {
        return pdf2_encryption_version;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getViews() {
        return views;
    }

    public String getIs_played() {
        return is_played;
    }

    public void setIs_played(String is_played) {
        this.is_played = is_played;
    }

    /**
     * Declared after the methods, but Gson reads fields wherever they sit in the class.
     */
    @SerializedName("file_link")
    private String fileLink;
    /**
     * A primitive int, so a missing yt_flag key leaves it at 0 rather than null.
     */
    @SerializedName("yt_flag")
    private int ytFlag;

    public String getFileLink() {
        return fileLink;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    /**
     * Used by Gson; it leaves every field null and ytFlag at 0.
     */
    public AllRecordModel() {
    }

    /**
     * A video given by its id, title and link, as a feed post names it.
     */
    public AllRecordModel(String id, String title, String fileLink) {
        this.id = id;
        this.title = title;
        this.fileLink = fileLink;
    }
}
