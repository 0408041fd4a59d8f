package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.FolderNewCourseDetailFragment;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.StoreOrderModel;

/**
 * A folder course's page, for the folder course selected last. It pays for the course with its
 * book.
 */
public class FolderNewCourseDetailActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new FolderNewCourseDetailFragment());
    }

    public void showBottomPaymentDialog(CourseModel courseModel, StoreOrderModel order) {
        razorPayCheckout(this, new CustomOrderModel());
    }
}
