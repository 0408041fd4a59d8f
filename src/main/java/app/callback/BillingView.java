/*
 * Receives billing results, either as a text message or as a status string paired with a boolean.
 */
package app.callback;

public interface BillingView {
    void playBillingMessage(String message);

    void playBillingPaymentStatus(boolean b, String status);
}
