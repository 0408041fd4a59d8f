/*
 * Gson mapping of one store product, made Serializable so it can be passed whole between
 * components. Every price is kept as the string received, and nothing here parses or compares
 * prices. Only sizes and colors are normalised: their getters turn a missing value into an empty
 * string, so callers can split them without a null check. Setters cover the id, price, sizes,
 * colors, installment amount and status; the other fields change only through Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A product of the store: a book or other item, with its category and price.
 */
public class ProductDataItem implements java.io.Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("category")
    private String category;
    @SerializedName("sub_category")
    private String subCategory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned as received, so it is null when the key is missing, unlike sizes and colors.
     */
    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    /**
     * These fields sit after the first getters, but Gson maps by the annotated names, so
     * declaration order does not matter.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("sizes")
    private String sizes;
    @SerializedName("colors")
    private String colors;
    @SerializedName("price_without_shipping")
    private String priceWithoutShipping;
    @SerializedName("shipping_price")
    private String shippingPrice;
    @SerializedName("installment_amount")
    private String installmentAmount;
    @SerializedName("status")
    private String status;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /** Comma-separated sizes; none is an empty list. */
    public String getSizes() {
        // Example: JSON without a sizes key leaves the field null, so this returns ""; splitting
        // that on a comma gives one empty element, not zero.
        return sizes == null ? "" : sizes;
    }

    /** Comma-separated colors; none is an empty list. */
    public String getColors() {
        // Same null-to-empty rule as getSizes, so both lists behave alike for callers.
        return colors == null ? "" : colors;
    }

    public String getPriceWithoutShipping() {
        return priceWithoutShipping;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Storing null is allowed, because getSizes still reports it as an empty string.
     */
    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
