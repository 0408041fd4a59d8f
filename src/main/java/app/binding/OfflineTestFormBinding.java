/*
 * Holds the offline test form's views in final public fields, so callers reach each widget
 * directly instead of searching the view tree. Nothing is found here. The constructor takes every
 * view ready-made and stores it unchanged, and getRoot returns the container that holds them. No
 * argument is checked or copied, so whatever the caller passes, including null, is what every
 * later reader sees.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/**
 * The offline test form's views: its text fields, its seven spinners, the enrolled question and
 * the proceed button.
 */
public final class OfflineTestFormBinding {
    /**
     * Top of the form's tree; getRoot returns this same reference.
     */
    public final RelativeLayout root;
    public final EditText addressEditText;
    public final EditText careOfEditText;
    public final EditText confirmMobileEditText;
    public final Spinner districtSpinner;
    public final EditText dobEditText;
    public final EditText emailEditText;
    public final LinearLayout enrolledLayout;
    public final Spinner examCenterCitySpinner;
    public final EditText fullNameEditText;
    public final Spinner language1Spinner;
    public final Spinner language2Spinner;
    public final EditText mobileEditText;
    public final Button proceedButton;
    /**
     * Groups yesRadioButton and noRadioButton. The two buttons are also kept as separate fields,
     * so either one's checked state can be read without going through the group.
     */
    public final RadioGroup enrolledRadioGroup;
    public final RadioButton noRadioButton;
    public final RadioButton yesRadioButton;
    public final Spinner examSpinner;
    public final Spinner optionSpinner;
    public final Spinner tehsilSpinner;
    public final LinearLayout tehsilLayout;

    /**
     * Arguments map to fields by position alone, and many neighbours share a type. mobileEditText
     * and confirmMobileEditText are both EditText, and the Spinner parameters are interleaved with
     * the text fields. Swapping two arguments of the same type still compiles and wires the wrong
     * widget without any error.
     */
    public OfflineTestFormBinding(RelativeLayout root, EditText addressEditText, EditText careOfEditText,
                                  EditText confirmMobileEditText, Spinner districtSpinner, EditText dobEditText,
                                  EditText emailEditText, LinearLayout enrolledLayout, Spinner examCenterCitySpinner,
                                  EditText fullNameEditText, Spinner language1Spinner, Spinner language2Spinner,
                                  EditText mobileEditText, Button proceedButton, RadioGroup enrolledRadioGroup,
                                  RadioButton noRadioButton, RadioButton yesRadioButton, Spinner examSpinner,
                                  Spinner optionSpinner, Spinner tehsilSpinner, LinearLayout tehsilLayout) {
        this.root = root;
        this.addressEditText = addressEditText;
        this.careOfEditText = careOfEditText;
        this.confirmMobileEditText = confirmMobileEditText;
        this.districtSpinner = districtSpinner;
        this.dobEditText = dobEditText;
        this.emailEditText = emailEditText;
        this.enrolledLayout = enrolledLayout;
        this.examCenterCitySpinner = examCenterCitySpinner;
        this.fullNameEditText = fullNameEditText;
        this.language1Spinner = language1Spinner;
        this.language2Spinner = language2Spinner;
        this.mobileEditText = mobileEditText;
        this.proceedButton = proceedButton;
        this.enrolledRadioGroup = enrolledRadioGroup;
        this.noRadioButton = noRadioButton;
        this.yesRadioButton = yesRadioButton;
        this.examSpinner = examSpinner;
        this.optionSpinner = optionSpinner;
        this.tehsilSpinner = tehsilSpinner;
        this.tehsilLayout = tehsilLayout;
    }

    /**
     * Returns the root passed to the constructor, never a new lookup.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
