package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.CourseDetailFragment;
import com.tornevo.core.model.StoreOrderModel;

/**
 * A course's page, for the course selected last.
 */
public class CourseDetailActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new CourseDetailFragment());
    }

    /**
     * Pays for the page's course with its printed book, sent to the order's address.
     */
    public void showBottomPaymentDialog(int studyMaterialSelected, int bookSelected, StoreOrderModel order) {
        showBottomPaymentDialog(null, studyMaterialSelected, bookSelected, order);
    }
}
