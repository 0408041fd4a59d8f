package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course as a purchase holds it; an extended validity price of "-1" offers no extension.
 */
public class PurchasedCourseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    public String getCourseName() {
        return courseName;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }
}
