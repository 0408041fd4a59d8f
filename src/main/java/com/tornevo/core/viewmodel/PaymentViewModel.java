package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.utils.LoginManager;

import app.callback.CouponView;
import app.network.ApiClient;
import config.AppConfig;

/**
 * A screen's coupon: whether coupons are offered, and the discount of the one applied.
 */
public class PaymentViewModel extends ViewModel {
    private DiscountModel discountModel;

    public boolean isDiscountEnabled() {
        return AppConfig.isDiscountEnabled();
    }

    public void resetDiscountModel() {
        discountModel = null;
    }

    /**
     * Asks the server for the coupon's discount and shows it on the view; a coupon that does not
     * apply comes back as no discount.
     */
    public void discount(CouponView view, DiscountRequestModel request) {
        view.showDialog();
        ApiClient.getInstance(Appx.context).getApi().getDiscountCoupon(request.getCouponCode(), LoginManager.getInstance().getUserId(),
                request.getItemType(), request.getItemId(), request.getPricingPlanId(), "", "0").enqueue(new RetrofitCallback<>(response -> {
            DiscountResponseModel body = response.body();
            discountModel = response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus()) ? body.getData() : null;
            view.showCouponMessage(discountModel, request);
        }));
    }
}
