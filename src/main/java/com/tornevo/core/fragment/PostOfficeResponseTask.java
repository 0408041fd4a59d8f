package com.tornevo.core.fragment;

/**
 * Hands the pin-code lookup's answer to the pin-code checkout, on the main thread, and closes the
 * please-wait dialog the lookup opened.
 */
public final class PostOfficeResponseTask implements Runnable {
    private final ProductPincodeCheckoutFragment fragment;
    private final CharSequence response;

    public PostOfficeResponseTask(ProductPincodeCheckoutFragment fragment, CharSequence response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        fragment.dismissPleaseWaitDialog();
        ProductPincodeCheckoutFragment.deliverResponse(fragment, response.toString());
    }
}
