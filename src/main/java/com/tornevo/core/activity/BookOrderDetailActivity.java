package com.tornevo.core.activity;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.StoreOrderModel;

/**
 * Shows its title; its screen has no content in this build. It pays for a book order, from the
 * cart or not.
 */
public class BookOrderDetailActivity extends CustomAppCompatActivity {

    public void showBottomPaymentDialog(CourseModel courseModel, StoreOrderModel order, boolean fromCart) {
        razorPayCheckout(this, new CustomOrderModel());
    }
}
