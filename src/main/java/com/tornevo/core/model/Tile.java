package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A home tile of the configured tile set: its title and image, the screen it opens (type), the
 * link, exam or folder that screen is given, and its code ("TPS…" for a test pass tile).
 */
public class Tile {
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    @SerializedName("exam_id")
    private String examId;
    @SerializedName("folder_id")
    private String folderId;
    @SerializedName("icon")
    private int icon;
    @SerializedName("code")
    private String code;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getExamId() {
        return examId;
    }

    public String getFolderId() {
        return folderId;
    }

    /**
     * The tile's icon number; 9 marks a test pass tile.
     */
    public int icon() {
        return icon;
    }

    public String getCode() {
        return code;
    }
}
