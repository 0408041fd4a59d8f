package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The state of a screen's checkout.
 */
public class CustomPaymentViewModel extends ViewModel {
}
