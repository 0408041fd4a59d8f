/*
 * OTP sign-in callback that reports a sent confirmation with a message, the verified response
 * model, or an incorrect OTP.
 */
package app.callback;

import com.tornevo.core.model.OTPSignInResponse;

public interface OtpView extends BaseView {
    void OTPSentSuccessfully(String message);

    void verifiedSuccessfully(OTPSignInResponse otpSignInResponse);

    void inCorrectOTP();
}
