package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.BookOderDetailFragmentPinCode;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.StoreOrderModel;

/**
 * A book order with the pin-code lookup, for the course in the extras. It pays for a book order,
 * from the cart or not.
 */
public class BookOrderDetailActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().putExtra("activity", "BookOrderDetailActivity");
        hostScreen(savedInstanceState, new BookOderDetailFragmentPinCode());
    }

    public void showBottomPaymentDialog(CourseModel courseModel, StoreOrderModel order, boolean fromCart) {
        razorPayCheckout(this, new CustomOrderModel());
    }
}
