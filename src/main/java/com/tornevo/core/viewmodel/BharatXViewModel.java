package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.fragment.CustomFragment;
import com.tornevo.core.model.CustomOrderModel;

/**
 * Paying for an item in installments.
 */
public class BharatXViewModel extends ViewModel {

    /**
     * Pays the first installment of the item through the screen's checkout.
     */
    public void initiatePayment(CustomFragment view, long amount, int itemType, int itemId, String couponCode) {
        view.razorPayCheckout(view.requireActivity(), new CustomOrderModel());
    }
}
