/*
 * Base contract that most interfaces in this package extend, so each of their implementers must
 * provide all eight of these methods as well. It covers a wait dialog, a no-result message, a
 * checkout and its result, free purchases and logout.
 */
package app.callback;

import android.app.Activity;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

public interface BaseView {
    void showPleaseWaitDialog();

    void dismissPleaseWaitDialog();

    void setLayoutForNoResult(String message);

    /**
     * Checkout takes the hosting Activity alongside the order model.
     */
    void razorPayCheckout(Activity activity, CustomOrderModel customOrderModel);

    /**
     * The result arrives as separate order id, payment id, int operation code and signature
     * values.
     */
    void checkResult(String orderId, String paymentId, int operationCode, String signature);

    void addedFreePurchase();

    void initiateFreePurchase(CourseModel courseModel, String paymentId, String receipt);

    void logout();
}
