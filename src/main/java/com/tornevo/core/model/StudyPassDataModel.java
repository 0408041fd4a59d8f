package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A study pass: a teacher's courses, served from the pass's own address; is_purchased is "1"
 * once the signed-in user has bought it.
 */
public class StudyPassDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("api_url")
    private String apiUrl;
    @SerializedName("is_purchased")
    private String isPurchased;
    @SerializedName("picture")
    private String picture;
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public String getPicture() {
        return picture == null ? "" : picture;
    }

    public String getPrice() {
        return price;
    }
}
