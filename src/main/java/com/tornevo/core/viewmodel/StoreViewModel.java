package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.AppUtils;

import app.callback.ProductsView;
import app.network.ApiClient;

/**
 * The store's orders: where a book is sent, and whether it can be sent there.
 */
public class StoreViewModel extends ViewModel {
    private static final String SELECTED_BOOK_USER = "SELECTED_BOOK_USER";

    /**
     * Keeps the order's address for the checkout.
     */
    public void setSelectedBookUserModel(StoreOrderModel order) {
        AppUtils.putJson(SELECTED_BOOK_USER, order);
    }

    /**
     * Asks whether books are delivered to the pin code; the view gets the answer and its message.
     */
    public void verifyPincode(String pinCode, ProductsView view) {
        ApiClient.getInstance(Appx.context).getApi().verifyPincode(pinCode).enqueue(new RetrofitCallback<>(response -> {
            CustomResponse body = response.body();
            if (!response.isSuccessful() || body == null) {
                view.pinCodeStatus(false, Appx.context.getString(R.string.server_down));
            } else {
                view.pinCodeStatus(!"failed".equals(body.getRespStatus()), body.getRespMessage());
            }
        }));
    }
}
