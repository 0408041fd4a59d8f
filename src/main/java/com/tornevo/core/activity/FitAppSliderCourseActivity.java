package com.tornevo.core.activity;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PaymentDetailsModel;

/**
 * Shows its title; its screen has no content in this build. It pays for a course it is given.
 */
public class FitAppSliderCourseActivity extends CustomAppCompatActivity {

    public void showBottomPaymentDialog(int itemId, int itemType, String title, int price, int studyMaterialSelected,
                                        int bookSelected, PaymentDetailsModel details) {
        razorPayCheckout(this, new CustomOrderModel());
    }
}
