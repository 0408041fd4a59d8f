/*
 * Immutable holder whose constructor copies the two price strings, the other price and the image
 * into final fields that no method changes afterwards. The prices stay strings and are neither
 * parsed nor checked.
 */
package com.tornevo.core.model;

/**
 * The prices and picture shown beside an item at checkout.
 */
public class PaymentDetailsModel {
    private final String priceKicker;
    private final String priceWithoutGst;
    private final String uhsPrice;
    private final String image;

    public PaymentDetailsModel(String priceKicker, String priceWithoutGst, String uhsPrice, String image, int quantity,
                               Object upsellItems, Object address, Object installment) {
        this.priceKicker = priceKicker;
        this.priceWithoutGst = priceWithoutGst;
        this.uhsPrice = uhsPrice;
        this.image = image;
    }
}
