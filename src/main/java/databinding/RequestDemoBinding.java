package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The views of the request-a-demo dialog: the phone number and its two buttons.
 */
public final class RequestDemoBinding {
    public final LinearLayout root;
    public final Button cancelButton;
    public final EditText phoneNumber;
    public final Button submitButton;

    public RequestDemoBinding(LinearLayout root, Button cancelButton, EditText phoneNumber, Button submitButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.phoneNumber = phoneNumber;
        this.submitButton = submitButton;
    }
}
