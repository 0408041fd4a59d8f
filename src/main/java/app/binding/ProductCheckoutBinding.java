/*
 * Collects the checkout form's views, passed in already found, into final fields for the code that
 * fills in and reads the address. The constructor stores each argument as given and derives only
 * one field itself: snackbarView, which is the root under a second name. Mapping is purely
 * positional, so the parameter order is the contract with every caller.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * A product order's address form, its pin code checked by the server, and its checkout button.
 */
public final class ProductCheckoutBinding {
    public final Button checkoutButton;
    public final EditText landmarkInput;
    public final EditText addressInput;
    public final EditText careOfInput;
    public final EditText cityInput;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText phone2Input;
    public final EditText pincodeInput;
    public final EditText postInput;
    /**
     * Ten icon fields in one declaration. Each receives the matching ImageView parameter, and none
     * is derived.
     */
    public final ImageView addressIcon, careOfIcon, cityIcon, landmarkIcon, phoneIcon, phone2Icon,
            pincodeIcon, postIcon, stateIcon, userIcon;
    public final RelativeLayout root;
    /** Where the form's messages show. */
    public final RelativeLayout snackbarView;
    public final RelativeLayout careOfLayout;
    public final Spinner stateSpinner;
    public final TextView pincodeStatusText;
    public final TextView verifyPincodeButton;

    /**
     * Nine EditText and then ten ImageView parameters sit in a row, so swapping two of the same
     * type compiles and binds the wrong view. There is no parameter for snackbarView, which is
     * filled from root.
     */
    public ProductCheckoutBinding(Button checkoutButton, EditText landmarkInput, EditText addressInput,
                                  EditText careOfInput, EditText cityInput, EditText nameInput, EditText phoneInput,
                                  EditText phone2Input, EditText pincodeInput, EditText postInput,
                                  ImageView addressIcon, ImageView careOfIcon, ImageView cityIcon,
                                  ImageView landmarkIcon, ImageView phoneIcon, ImageView phone2Icon,
                                  ImageView pincodeIcon, ImageView postIcon, ImageView stateIcon, ImageView userIcon,
                                  RelativeLayout root, RelativeLayout careOfLayout, Spinner stateSpinner,
                                  TextView pincodeStatusText, TextView verifyPincodeButton) {
        this.checkoutButton = checkoutButton;
        this.landmarkInput = landmarkInput;
        this.addressInput = addressInput;
        this.careOfInput = careOfInput;
        this.cityInput = cityInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.phone2Input = phone2Input;
        this.pincodeInput = pincodeInput;
        this.postInput = postInput;
        this.addressIcon = addressIcon;
        this.careOfIcon = careOfIcon;
        this.cityIcon = cityIcon;
        this.landmarkIcon = landmarkIcon;
        this.phoneIcon = phoneIcon;
        this.phone2Icon = phone2Icon;
        this.pincodeIcon = pincodeIcon;
        this.postIcon = postIcon;
        this.stateIcon = stateIcon;
        this.userIcon = userIcon;
        this.root = root;
        // snackbarView and root are the same RelativeLayout, so anything done through one is done
        // to the other.
        this.snackbarView = root;
        this.careOfLayout = careOfLayout;
        this.stateSpinner = stateSpinner;
        this.pincodeStatusText = pincodeStatusText;
        this.verifyPincodeButton = verifyPincodeButton;
    }

    /**
     * Returns the same object as snackbarView.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
