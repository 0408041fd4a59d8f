/*
 * Keeps the book order form's views as public final fields, one per view, so a screen can reach
 * each input, its icon and the pincode check without looking them up again. Nothing here looks up
 * or checks a view: the constructor stores exactly the 25 views its caller passes, in parameter
 * order, and the fields never change after that.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The views of the book order's address form.
 */
public final class BookOrderDetailBinding {
    public final Button proceedButton;
    public final EditText landmarkEditText;
    public final EditText addressEditText;
    public final EditText careOfEditText;
    public final EditText cityEditText;
    public final EditText nameEditText;
    public final EditText phoneEditText;
    public final EditText phone2EditText;
    public final EditText pinCodeEditText;
    public final EditText postEditText;
    public final ImageView addressIcon;
    public final ImageView careOfIcon;
    public final ImageView cityIcon;
    public final ImageView landmarkIcon;
    public final ImageView phoneIcon;
    public final ImageView phone2Icon;
    public final ImageView pinCodeIcon;
    public final ImageView postIcon;
    public final ImageView stateIcon;
    public final ImageView userIcon;
    /**
     * The form's root is the 21st constructor argument rather than the first, and nothing here
     * checks that it contains the other views.
     */
    public final RelativeLayout rootView;
    public final RelativeLayout landmarkLayout;
    /**
     * The only input that is not an EditText, so the state is picked from a list rather than
     * typed.
     */
    public final Spinner stateSpinner;
    public final TextView pinCodeMessage;
    /**
     * A TextView rather than a Button, so the view the caller passes must be a TextView or a
     * subclass of it.
     */
    public final TextView verifyPincodeButton;

    /**
     * Parameters of one type sit side by side (nine EditTexts, ten ImageViews). Swapping two of
     * them still compiles; for example, exchanging cityEditText and nameEditText makes
     * cityEditText hold the name input. Check the order against the field list when adding a view.
     */
    public BookOrderDetailBinding(Button proceedButton, EditText landmarkEditText, EditText addressEditText,
                                  EditText careOfEditText, EditText cityEditText, EditText nameEditText,
                                  EditText phoneEditText, EditText phone2EditText, EditText pinCodeEditText,
                                  EditText postEditText, ImageView addressIcon, ImageView careOfIcon,
                                  ImageView cityIcon, ImageView landmarkIcon, ImageView phoneIcon,
                                  ImageView phone2Icon, ImageView pinCodeIcon, ImageView postIcon,
                                  ImageView stateIcon, ImageView userIcon, RelativeLayout rootView,
                                  RelativeLayout landmarkLayout, Spinner stateSpinner, TextView pinCodeMessage,
                                  TextView verifyPincodeButton) {
        this.proceedButton = proceedButton;
        this.landmarkEditText = landmarkEditText;
        this.addressEditText = addressEditText;
        this.careOfEditText = careOfEditText;
        this.cityEditText = cityEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.phone2EditText = phone2EditText;
        this.pinCodeEditText = pinCodeEditText;
        this.postEditText = postEditText;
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
        this.rootView = rootView;
        this.landmarkLayout = landmarkLayout;
        this.stateSpinner = stateSpinner;
        this.pinCodeMessage = pinCodeMessage;
        this.verifyPincodeButton = verifyPincodeButton;
    }
}
