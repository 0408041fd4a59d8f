package callback;

/**
 * Told what a Play Billing purchase says and how it ended.
 */
public interface PlayBillingListener {
    void playBillingMessage(String message);

    void playBillingPaymentStatus(boolean isSuccess, String message);
}
