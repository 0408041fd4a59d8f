package com.tornevo.core.model;

/**
 * What the payment dialog sells: the item, its title and its prices. Of the checkout's other
 * details, only the price plan and whether discount codes are off are kept.
 */
public class DialogPaymentModel {
    private final String itemId;
    private final PurchaseType purchaseType;
    private final String title;
    private final String offerPrice;
    private final String price;
    private final String pricingPlanId;
    private final String disableDiscountCode;

    public DialogPaymentModel(String itemId, PurchaseType purchaseType, String title, String image, String offerPrice,
                              String priceWithoutGst, String price, String priceKicker, int studyMaterialPrice, int bookPrice,
                              String couponCode, Object upsellItems, String referCredits, Object upsellPrices, boolean bookSelected,
                              Object address, Object installment, String pricingPlanId, String installmentNo, int installmentCount,
                              String testPassCompulsory, String disableDiscountCode, String currency, String teacherId,
                              String folderWiseCourse, String orderId, String remarks) {
        this.itemId = itemId;
        this.purchaseType = purchaseType;
        this.title = title;
        this.offerPrice = offerPrice;
        this.price = price;
        this.pricingPlanId = pricingPlanId;
        this.disableDiscountCode = disableDiscountCode;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The offer price when there is one, else the price.
     */
    public String getPayablePrice() {
        return offerPrice == null || offerPrice.isEmpty() ? price : offerPrice;
    }
}
