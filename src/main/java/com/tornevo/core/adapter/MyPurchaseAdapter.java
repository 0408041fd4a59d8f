/*
 * Renders purchases as rows whose subtitle joins the formatted price with the subscription status,
 * and adds at most one action button per row. Taps and button presses go to the
 * PurchasedCourseActionsView, which fetches the invoice URL, cancels the subscription or extends
 * validity. The caller fills the public purchases list directly, and it is the adapter's data
 * source.
 */
package com.tornevo.core.adapter;

import android.view.View;


import com.tornevo.core.R;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.callback.PurchasedCourseActionsView;

/**
 * The signed-in user's purchases. A tap asks for the purchase's invoice; an active subscription
 * has a button that cancels it, and a course whose validity can be extended one that offers it.
 */
public class MyPurchaseAdapter extends RowAdapter<MyPurchaseModel> {
    private final PurchasedCourseActionsView view;
    public List<MyPurchaseModel> purchases = new ArrayList<>();

    public MyPurchaseAdapter(PurchasedCourseActionsView view) {
        this.view = view;
    }

    @Override
    protected void bind(RowHolder holder, MyPurchaseModel purchase) {
        // An empty status adds nothing; an amount of 499 with status ACTIVE gives the price text
        // followed by " · ACTIVE".
        String status = AppUtils.isEmpty(purchase.getSubscriptionStatus()) ? "" : " · " + purchase.getSubscriptionStatus();
        holder.bind(purchase.getTitle(), holder.itemView.getContext().getString(R.string.price, purchase.getAmount()) + status,
                v -> view.fetchUrlFromApi(purchase.getItemid()));
        // An active subscription wins, so its row never offers a validity extension as well, even
        // when it has a course.
        if ("ACTIVE".equals(purchase.getSubscriptionStatus())) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(R.string.cancel_subscription);
            // The position is read when the button is pressed, so it follows moves made since
            // binding; it is -1 when the row is no longer bound.
            holder.action.setOnClickListener(v -> view.cancelSubscription(purchase, holder.getAdapterPosition()));
        } else if (!AppUtils.isEmpty(purchase.getCourse())) {
            // Only the first course of a purchase is checked for an extension price.
            PurchasedCourseModel course = purchase.getCourse().get(0);
            String price = course.getExtendedValidityPrice();
            // An empty price or "-1" means there is no extension, and the button stays hidden
            // because bind hid it.
            if (!AppUtils.isEmpty(price) && !"-1".equals(price)) {
                holder.action.setVisibility(View.VISIBLE);
                holder.action.setText(holder.itemView.getContext().getString(R.string.extend_validity, price));
                holder.action.setOnClickListener(v -> view.extendValidity(course));
            }
        }
    }

    @Override
    protected List<MyPurchaseModel> items() {
        return purchases;
    }
}
