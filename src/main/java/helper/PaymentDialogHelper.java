/*
 * Fills a bottom sheet with the purchase's title and payable price and opens it. Tapping pay
 * closes the sheet, then starts checkout on the activity held by the PlayBillingHelper, passing a
 * newly built CustomOrderModel. The helper must be given that billing helper, whose activity field
 * is read here within the same package.
 */
package helper;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.R;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.binding.PaymentDialogBinding;
import app.callback.BillingView;
import app.callback.CouponView;

/**
 * The payment dialog: what is bought and its price; pay hands the order to the activity's
 * checkout.
 */
public class PaymentDialogHelper {
    private final Context context;
    /**
     * Supplies the activity whose razorPayCheckout runs the payment.
     */
    private final PlayBillingHelper playBillingHelper;

    public PaymentDialogHelper(Context context, PlayBillingHelper playBillingHelper) {
        this.context = context;
        this.playBillingHelper = playBillingHelper;
    }

    public void showPaymentDialog(PaymentDialogBinding binding, DialogPaymentModel payment, CustomPaymentViewModel paymentViewModel,
                                  CouponView couponView, BillingView billingView, Object upsell) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        binding.titleText.setText(payment.getTitle());
        // The price string resource is formatted with the payable price as its argument.
        binding.priceText.setText(context.getString(R.string.price, payment.getPayablePrice()));
        binding.payButton.setOnClickListener(v -> {
            // The sheet is dismissed first, so it is gone before checkout opens.
            dialog.dismiss();
            playBillingHelper.activity.razorPayCheckout(playBillingHelper.activity, new CustomOrderModel());
        });
        dialog.setContentView(binding.root);
        dialog.show();
    }
}
