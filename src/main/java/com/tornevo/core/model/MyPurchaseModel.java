/*
 * Holds one purchase as Gson reads it, with the courses it covers in a nested list; the
 * subscription status is the only field callers can overwrite after parsing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One purchase of the signed-in user: what was bought, for how much, and its subscription status.
 */
public class MyPurchaseModel {
    /**
     * The keys itemid, itemtypeid and itemtype run together without underscores, unlike
     * folder_wise_course and subscription_status below.
     */
    @SerializedName("itemid")
    private String itemid;
    @SerializedName("itemtypeid")
    private String itemtypeid;
    @SerializedName("itemtype")
    private String itemtype;
    @SerializedName("folder_wise_course")
    private String folderWiseCourse;
    @SerializedName("title")
    private String title;
    @SerializedName("amount")
    private String amount;
    @SerializedName("subscription_status")
    private String subscriptionStatus;
    /**
     * This list is null when the response has no "course" key, so check it before iterating.
     */
    @SerializedName("course")
    private List<PurchasedCourseModel> course;

    public String getItemid() {
        return itemid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public String getItemtype() {
        return itemtype;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    /**
     * Changes only this in-memory object; nothing here sends the new status to the server.
     */
    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }
}
