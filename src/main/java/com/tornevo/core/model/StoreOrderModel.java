/*
 * Collects an order's buyer, delivery and item details through setters and sends them with Gson
 * under snake_case keys such as care_of, product_id and pincode. Every field is a String, quantity
 * and price included, so numbers travel as text. Only name, pin code and product id have getters;
 * the other fields are only written by the caller and read back through serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A book or product order: who receives it, where, and how many.
 */
public class StoreOrderModel {
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("landmark")
    private String landmark;
    @SerializedName("phone")
    private String phone;
    /**
     * A second contact number, sent under the key phone2 beside the main phone.
     */
    @SerializedName("phone2")
    private String phone2;
    @SerializedName("care_of")
    private String careOf;
    @SerializedName("post")
    private String post;
    @SerializedName("city")
    private String city;
    @SerializedName("color")
    private String color;
    @SerializedName("size")
    private String size;
    @SerializedName("state")
    private String state;
    /**
     * A String, not a number: the caller formats the count itself, for example "2".
     */
    @SerializedName("quantity")
    private String quantity;
    /**
     * Sent as userid, all lowercase, unlike the camel-case field name.
     */
    @SerializedName("userid")
    private String userId;
    /**
     * Sent as pincode; as a String it keeps any leading zeros, so "011001" stays six characters.
     */
    @SerializedName("pincode")
    private String pinCode;
    @SerializedName("email")
    private String email;

    public String getName() {
        return name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Declared after the setters but mapped like the other fields, under product_id and price.
     */
    @SerializedName("product_id")
    private String productId;
    @SerializedName("price")
    private String price;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
