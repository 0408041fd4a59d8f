/*
 * Holds one social link that Gson fills from the JSON keys id, name, link and icon. It has getters
 * but no setters, so each value stays as read and is null when its key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the institute's social links, as the configuration lists them.
 */
public class SocialLinksModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("link")
    private String link;
    @SerializedName("icon")
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }
}
