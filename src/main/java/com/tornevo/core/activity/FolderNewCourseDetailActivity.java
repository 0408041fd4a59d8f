package com.tornevo.core.activity;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.StoreOrderModel;

/**
 * Shows its title; its screen has no content in this build. It pays for a course with its book.
 */
public class FolderNewCourseDetailActivity extends CustomAppCompatActivity {

    public void showBottomPaymentDialog(CourseModel courseModel, StoreOrderModel order) {
        razorPayCheckout(this, new CustomOrderModel());
    }
}
