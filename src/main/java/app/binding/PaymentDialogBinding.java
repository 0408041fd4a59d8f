package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The views of dialog_payment: what is bought, its price, the pay button and the progress shown
 * in its place while a payment starts.
 */
public final class PaymentDialogBinding {
    public final View root;
    public final TextView titleText;
    public final TextView priceText;
    public final Button payButton;
    public final View progressLayout;
    public final View paymentLayout;
    public final View contentLayout;

    private PaymentDialogBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.payment_title);
        priceText = root.findViewById(R.id.payment_price);
        payButton = root.findViewById(R.id.payment_pay);
        progressLayout = root.findViewById(R.id.payment_progress);
        paymentLayout = root.findViewById(R.id.payment_content);
        contentLayout = paymentLayout;
    }

    public static PaymentDialogBinding inflate(LayoutInflater inflater) {
        return new PaymentDialogBinding(inflater.inflate(R.layout.dialog_payment, null, false));
    }
}
