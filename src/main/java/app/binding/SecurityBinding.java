/*
 * Holds the password-change form's views: the current, new and confirm inputs, an icon for each,
 * an assistive-text panel and the reset button. Every view is passed to the constructor and kept
 * in a public final field.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the password change form, layout_security.
 */
public final class SecurityBinding {
    public final LinearLayout root;
    public final RelativeLayout assistiveText;
    public final ImageView currentPasswordIcon;
    public final ImageView newPasswordIcon;
    public final ImageView confirmPasswordIcon;
    public final Button resetPasswordButton;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText currentPasswordInput;

    /**
     * Icons arrive in current, new, confirm order, but the inputs arrive in confirm, new, current
     * order, the reverse. All three inputs are TextInputEditText, so a swap compiles and would
     * read the wrong password field.
     */
    public SecurityBinding(LinearLayout root, RelativeLayout assistiveText, ImageView currentPasswordIcon, ImageView newPasswordIcon, ImageView confirmPasswordIcon, Button resetPasswordButton, TextInputEditText confirmPasswordInput, TextInputEditText newPasswordInput, TextInputEditText currentPasswordInput) {
        this.root = root;
        this.assistiveText = assistiveText;
        this.currentPasswordIcon = currentPasswordIcon;
        this.newPasswordIcon = newPasswordIcon;
        this.confirmPasswordIcon = confirmPasswordIcon;
        this.resetPasswordButton = resetPasswordButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.currentPasswordInput = currentPasswordInput;
    }
}
