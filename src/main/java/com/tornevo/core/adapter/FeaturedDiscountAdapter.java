/*
 * Lists discounts by title with their coupon code, and passes the tapped discount to the discounts
 * view.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

import app.callback.DiscountsView;

/**
 * The discounts offered on an item, each with its coupon; a tap buys with it.
 */
public class FeaturedDiscountAdapter extends RowAdapter<FeaturedDiscountDataModel> {
    private final DiscountsView view;
    /**
     * The caller's list is kept rather than copied, so both share it.
     */
    private final List<FeaturedDiscountDataModel> discounts;

    public FeaturedDiscountAdapter(DiscountsView view, List<FeaturedDiscountDataModel> discounts) {
        this.view = view;
        this.discounts = discounts;
    }

    @Override
    protected void bind(RowHolder holder, FeaturedDiscountDataModel discount) {
        // The whole row is the tap target, and the view decides what a tap does.
        holder.bind(discount.getTitle(), discount.getCouponCode(), v -> view.discountOnClick(discount));
    }

    @Override
    protected List<FeaturedDiscountDataModel> items() {
        return discounts;
    }
}
