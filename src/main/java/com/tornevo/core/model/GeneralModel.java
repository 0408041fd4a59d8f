/*
 * Holds a user's name, email, phone and password as Gson reads them; the field passWord maps to
 * the lowercase key "password", so a rename must keep the annotation.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's details.
 */
public class GeneralModel {
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("password")
    private String passWord;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Empty when the account has no password yet.
     */
    public String getPassWord() {
        return passWord;
    }
}
