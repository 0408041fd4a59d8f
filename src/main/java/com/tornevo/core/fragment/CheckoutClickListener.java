package com.tornevo.core.fragment;

import android.view.View;

/**
 * A tap on a product checkout's buttons, told by kind: 0 verifies the pin code, 1 checks out.
 */
public final class CheckoutClickListener implements View.OnClickListener {
    private final ProductCheckoutFragment fragment;
    private final int kind;

    public CheckoutClickListener(ProductCheckoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ProductCheckoutFragment.accessPincodeVerify(fragment, view);
        } else {
            ProductCheckoutFragment.accessCheckoutClick(fragment, view);
        }
    }
}
