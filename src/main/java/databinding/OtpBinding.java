package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * The views of the one-time password dialog: its title, the code field and its two buttons.
 */
public final class OtpBinding {
    public final LinearLayout root;
    public final TextView cancelButton;
    public final TextView verifyButton;
    public final OtpTextView otpView;
    public final TextView title;

    public OtpBinding(LinearLayout root, TextView cancelButton, TextView verifyButton, OtpTextView otpView,
                      TextView title) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.verifyButton = verifyButton;
        this.otpView = otpView;
        this.title = title;
    }
}
