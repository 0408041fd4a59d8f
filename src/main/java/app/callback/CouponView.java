/*
 * Coupon screen callback that shows and dismisses a dialog, and reports a discount result together
 * with the request that produced it.
 */
package app.callback;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

public interface CouponView extends BaseView {
    void showDialog();

    void dismissDialog();

    void showCouponMessage(DiscountModel model, DiscountRequestModel discountRequestModel);
}
