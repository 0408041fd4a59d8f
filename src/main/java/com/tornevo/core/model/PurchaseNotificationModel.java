/*
 * Immutable record of a bought item: the constructor fixes the title, item id and purchase type in
 * final fields, and the title has the class's one getter.
 */
package com.tornevo.core.model;

/**
 * What a purchase notification tells: the item bought.
 */
public class PurchaseNotificationModel {
    private final String title;
    private final String itemId;
    /**
     * One of the PurchaseType values, each paired with the item type number the server uses;
     * Store, for example, is 5.
     */
    private final PurchaseType purchaseType;

    public PurchaseNotificationModel(String title, String itemId, String image, String price, String priceWithoutGst,
                                     String mrp, String testSeriesId, PurchaseType purchaseType,
                                     String enableInternationPricing, String folderWiseCourse, String currency) {
        this.title = title;
        this.itemId = itemId;
        this.purchaseType = purchaseType;
    }

    public String getTitle() {
        return title;
    }
}
