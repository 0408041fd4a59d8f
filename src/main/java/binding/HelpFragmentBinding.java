/*
 * Holds the help form's views, which the caller has already found and passes in; the class does no
 * lookup of its own and only stores each reference in a final field.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of help_fragment: the sender's name, email and phone, the issue and the query, the
 * image to attach and the one attached, the submit button and the support links.
 */
public final class HelpFragmentBinding {
    public final ScrollView root;
    public final TextView watchTutorial;
    public final TextView uploadLayout;
    public final EditText name;
    public final ImageView issueImage;
    public final Spinner issueSpinner;
    public final EditText email;
    public final CircleImageView selectedImage;
    public final EditText phone;
    public final EditText query;
    public final LinearLayout submitLayout;
    public final LinearLayout whatsappLayout;
    public final LinearLayout telegramLayout;
    public final View callUs;

    /**
     * The chooseImage argument is stored as uploadLayout, so callers pass the image picker under
     * one name and read it back under the other. callUs arrives as a LinearLayout but is kept as a
     * plain View, so users of the field see only View methods unless they cast.
     */
    public HelpFragmentBinding(ScrollView root, TextView watchTutorial, TextView chooseImage, EditText name, ImageView issueImage,
                               Spinner issueSpinner, EditText email, CircleImageView selectedImage, EditText phone, EditText query,
                               LinearLayout submitLayout, LinearLayout whatsappLayout, LinearLayout telegramLayout, LinearLayout callUs) {
        this.root = root;
        this.watchTutorial = watchTutorial;
        this.uploadLayout = chooseImage;
        this.name = name;
        this.issueImage = issueImage;
        this.issueSpinner = issueSpinner;
        this.email = email;
        this.selectedImage = selectedImage;
        this.phone = phone;
        this.query = query;
        this.submitLayout = submitLayout;
        this.whatsappLayout = whatsappLayout;
        this.telegramLayout = telegramLayout;
        this.callUs = callUs;
    }
}
