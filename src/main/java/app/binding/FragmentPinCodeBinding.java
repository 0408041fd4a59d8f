/*
 * Holds the views of the delivery-address form used when ordering a book: nine text inputs, a
 * post-office spinner, a status line, ten image views, and the pin-code and checkout controls. All
 * twenty-five references are passed to the constructor and kept in final fields. The class finds
 * nothing itself and does nothing beyond storing them.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The views of the pin-code book order's address form.
 */
public final class FragmentPinCodeBinding {
    /**
     * pinCodeButton is a Button while checkoutButton is a TextView. The class sets no listener on
     * either, so any click handling has to be attached by the code that uses this binding.
     */
    public final Button pinCodeButton;
    public final EditText landMarkInput;
    public final EditText addressInput;
    public final EditText careOfInput;
    public final EditText cityInput;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText phone2Input;
    public final EditText pinCodeInput;
    public final EditText stateInput;
    /**
     * The ten image views have ordinal names only, and this class gives them no further meaning.
     * Their order follows the constructor's parameters.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final ImageView seventhImage;
    public final ImageView eighthImage;
    public final ImageView ninthImage;
    public final ImageView tenthImage;
    /**
     * This class has no root field or getRoot, so rootLayout is the outer view callers have to
     * use.
     */
    public final RelativeLayout rootLayout;
    public final RelativeLayout landMarkLayout;
    public final Spinner postOfficeSpinner;
    public final TextView pinCodeStatusText;
    public final TextView checkoutButton;

    /**
     * The parameters are positional and many neighbours share a type. Swapping two EditText or two
     * ImageView arguments still compiles and silently binds the wrong view, so callers must follow
     * this order exactly.
     */
    public FragmentPinCodeBinding(Button pinCodeButton, EditText landMarkInput, EditText addressInput, EditText careOfInput, EditText cityInput, EditText nameInput, EditText phoneInput, EditText phone2Input, EditText pinCodeInput, EditText stateInput, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage, ImageView eighthImage, ImageView ninthImage, ImageView tenthImage, RelativeLayout rootLayout, RelativeLayout landMarkLayout, Spinner postOfficeSpinner, TextView pinCodeStatusText, TextView checkoutButton) {
        this.pinCodeButton = pinCodeButton;
        this.landMarkInput = landMarkInput;
        this.addressInput = addressInput;
        this.careOfInput = careOfInput;
        this.cityInput = cityInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.phone2Input = phone2Input;
        this.pinCodeInput = pinCodeInput;
        this.stateInput = stateInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.rootLayout = rootLayout;
        this.landMarkLayout = landMarkLayout;
        this.postOfficeSpinner = postOfficeSpinner;
        this.pinCodeStatusText = pinCodeStatusText;
        this.checkoutButton = checkoutButton;
    }
}
