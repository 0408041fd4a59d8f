/*
 * Gson fills the four String fields from their keys, price_kicker going into priceKicker. The
 * class has no setters and is Serializable, so it can be put in an Intent or Bundle.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The printed book a course can be bought with.
 */
public class BookModel implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("price_kicker")
    private String priceKicker;
    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getImage() {
        return image;
    }
}
