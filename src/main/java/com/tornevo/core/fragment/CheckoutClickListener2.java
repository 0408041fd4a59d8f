package com.tornevo.core.fragment;

import android.view.View;

/**
 * A tap on the pin-code checkout's buttons, told by kind: 0 looks the pin code up, 1 checks out.
 */
public final class CheckoutClickListener2 implements View.OnClickListener {
    private final ProductPincodeCheckoutFragment fragment;
    private final int kind;

    public CheckoutClickListener2(ProductPincodeCheckoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ProductPincodeCheckoutFragment.performPinCodeClick(fragment, view);
        } else {
            ProductPincodeCheckoutFragment.performCheckoutClick(fragment, view);
        }
    }
}
