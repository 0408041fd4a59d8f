/*
 * Payment flow callback that signals a created QR code or a finished payment, or starts paying a
 * custom order.
 */
package app.callback;

import com.tornevo.core.model.CustomOrderModel;

public interface PaymentView extends BaseView {
    void qrCodeCreated();

    void paymentSuccessful();

    void startPayment(CustomOrderModel customOrderModel);
}
