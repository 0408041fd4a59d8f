/*
 * Collects one registration form through setters and maps each field to the key shown, so Gson
 * writes it out under the server's names. Every field is a String and none is checked here, so
 * dates, phone numbers and choices pass through exactly as typed. With Gson's default settings, a
 * field that is never set stays null and is left out of the JSON rather than sent as null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An offline test series' registration form: the series, the candidate's details and the choices
 * made, under the names the server keeps them by.
 */
public class OfflineTestFormModel implements Serializable {
    /**
     * The Java name testSeriesID differs from the key test_series_id; renaming the field keeps the
     * key, but changing the annotation changes what the server receives.
     */
    @SerializedName("test_series_id")
    private String testSeriesID;
    /**
     * The field fullName is sent under the key "name"; in the same way, selectedExam goes out as
     * "exam" and selectedOption as "option".
     */
    @SerializedName("name")
    private String fullName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("care_of")
    private String careOf;
    /**
     * The date of birth is free text here, so its format is whatever the caller puts in.
     */
    @SerializedName("dob")
    private String dob;
    @SerializedName("exam")
    private String selectedExam;
    /**
     * The two language choices are kept separately and sent as language_1 and language_2.
     */
    @SerializedName("language_1")
    private String language1;
    @SerializedName("language_2")
    private String language2;
    @SerializedName("exam_center_city")
    private String examCenterCity;
    @SerializedName("address")
    private String address;
    @SerializedName("district")
    private String district;
    @SerializedName("tehsil")
    private String tehsil;
    /**
     * Enrolled is a String, not a boolean, so the value sent is exactly the text the caller sets.
     */
    @SerializedName("enrolled")
    private String enrolled;
    @SerializedName("option")
    private String selectedOption;

    public String getTestSeriesID() {
        return testSeriesID;
    }

    public void setTestSeriesID(String testSeriesID) {
        this.testSeriesID = testSeriesID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSelectedExam() {
        return selectedExam;
    }

    public void setSelectedExam(String selectedExam) {
        this.selectedExam = selectedExam;
    }

    public String getLanguage1() {
        return language1;
    }

    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    public String getLanguage2() {
        return language2;
    }

    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    public String getExamCenterCity() {
        return examCenterCity;
    }

    public void setExamCenterCity(String examCenterCity) {
        this.examCenterCity = examCenterCity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getEnrolled() {
        return enrolled;
    }

    public void setEnrolled(String enrolled) {
        this.enrolled = enrolled;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
