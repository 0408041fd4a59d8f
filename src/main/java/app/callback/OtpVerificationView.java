/*
 * Reports OTP send and verify results: send carries a message either way, verify carries one only
 * on error.
 */
package app.callback;

public interface OtpVerificationView extends BaseView {
    void otpSent(String message);

    void otpSentError(String message);

    void otpVerified();

    void otpVerifyError(String message);
}
