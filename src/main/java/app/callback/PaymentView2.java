/*
 * Adds to BaseView one callback that starts from an OrderModel.
 */
package app.callback;

import com.tornevo.core.model.OrderModel;

public interface PaymentView2 extends BaseView {
    void startPayment(OrderModel orderModel);
}
