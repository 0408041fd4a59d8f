/*
 * Holds one test series as Gson reads it from JSON, with each field bound to the snake_case key in
 * its @SerializedName. Every value, prices and flags included, stays a String, so callers compare
 * or parse them themselves. A key missing from the JSON leaves its field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A test series.
 */
public class TestSeriesModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("logo")
    private String logo;
    /**
     * Price, offer price and price without GST arrive as separate strings, and nothing here works
     * out one from another.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("offer_price")
    private String offerPrice;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("price_kicker")
    private String priceKicker;
    @SerializedName("total_test_title")
    private String totalTestTitle;
    /**
     * The Java name keeps the key's spelling totaltestpdf, and so does its getter.
     */
    @SerializedName("totaltestpdf")
    private String totaltestpdf;
    @SerializedName("offline_test")
    private String offlineTest;
    @SerializedName("test_pass_compulsory")
    private String testPassCompulsory;
    @SerializedName("disable_discount_code")
    private String disableDiscountCode;
    /**
     * Read through isPaid(), which returns this String rather than a boolean, so a check reads
     * "1".equals(isPaid()).
     */
    @SerializedName("is_paid")
    private String isPaid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    public String getOfflineTest() {
        return offlineTest;
    }

    public String getTestPassCompulsory() {
        return testPassCompulsory;
    }

    public String getDisableDiscountCode() {
        return disableDiscountCode;
    }

    /**
     * "1" when the user has bought the series, "0" when not.
     */
    public String isPaid() {
        return isPaid;
    }

    /**
     * The three feature strings sit after the getters, but Gson binds by annotation, so field
     * order has no effect.
     */
    @SerializedName("feature_1")
    private String feature1;
    @SerializedName("feature_2")
    private String feature2;
    @SerializedName("feature_3")
    private String feature3;

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }
}
