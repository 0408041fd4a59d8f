/*
 * Holds the views of the pin-code checkout form, all passed in ready-made and stored as given.
 * Here the state is an EditText and the post offices get a spinner. No field is derived: every
 * field comes from exactly one constructor parameter, matched by position.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * A product order's address form whose pin code is looked up: its post offices, city and state.
 */
public final class ProductPincodeCheckoutBinding {
    public final Button checkoutButton;
    public final EditText landmarkInput;
    public final EditText addressInput;
    public final EditText careOfInput;
    public final EditText cityInput;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText phone2Input;
    public final EditText pinCodeInput;
    public final EditText stateInput;
    public final ImageView addressIcon, careOfIcon, cityIcon, landmarkIcon, phoneIcon, phone2Icon,
            pinCodeIcon, postIcon, stateIcon, userIcon;
    public final RelativeLayout root;
    public final RelativeLayout codLayout;
    public final Spinner postOfficeSpinner;
    public final TextView pinCodeStatusText;
    public final TextView checkPinCodeText;

    /**
     * Twenty-five parameters, mapped by position. Nine EditText and then ten ImageView parameters
     * sit in a row, so a swap between two of the same type compiles and wires the wrong view. Null
     * arguments are stored as null.
     */
    public ProductPincodeCheckoutBinding(Button checkoutButton, EditText landmarkInput, EditText addressInput,
                                         EditText careOfInput, EditText cityInput, EditText nameInput,
                                         EditText phoneInput, EditText phone2Input, EditText pinCodeInput,
                                         EditText stateInput, ImageView addressIcon, ImageView careOfIcon,
                                         ImageView cityIcon, ImageView landmarkIcon, ImageView phoneIcon,
                                         ImageView phone2Icon, ImageView pinCodeIcon, ImageView postIcon,
                                         ImageView stateIcon, ImageView userIcon, RelativeLayout root,
                                         RelativeLayout codLayout, Spinner postOfficeSpinner,
                                         TextView pinCodeStatusText, TextView checkPinCodeText) {
        this.checkoutButton = checkoutButton;
        this.landmarkInput = landmarkInput;
        this.addressInput = addressInput;
        this.careOfInput = careOfInput;
        this.cityInput = cityInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.phone2Input = phone2Input;
        this.pinCodeInput = pinCodeInput;
        this.stateInput = stateInput;
        this.addressIcon = addressIcon;
        this.careOfIcon = careOfIcon;
        this.cityIcon = cityIcon;
        this.landmarkIcon = landmarkIcon;
        this.phoneIcon = phoneIcon;
        this.phone2Icon = phone2Icon;
        this.pinCodeIcon = pinCodeIcon;
        this.postIcon = postIcon;
        this.stateIcon = stateIcon;
        this.userIcon = userIcon;
        // root is stored once and exposed both as a public field and through getRoot.
        this.root = root;
        this.codLayout = codLayout;
        this.postOfficeSpinner = postOfficeSpinner;
        this.pinCodeStatusText = pinCodeStatusText;
        this.checkPinCodeText = checkPinCodeText;
    }

    /**
     * Returns the root passed in, never a fresh lookup.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
