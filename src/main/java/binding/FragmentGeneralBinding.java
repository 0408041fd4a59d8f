/*
 * Looks up the account settings tab's views once, right after inflation, and keeps them in final
 * fields so the fragment can reach each by name without searching the tree again. The inflated
 * root is itself the pull-to-refresh layout, and getRoot hands that same object back.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

/**
 * The views of fragment_general, the account settings tab.
 */
public final class FragmentGeneralBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout contentLayout;
    public final LinearLayout noInternetLayout;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    public final LinearLayout sectionSix;
    public final EditText nameInput;
    public final Button reloadButton;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView updateProfileButton;
    public final TextView updatePasswordButton;
    public final TextView aadhaarButton;
    public final TextView developerAccessButton;
    public final TextView referEarnButton;
    public final TextView disableAccountButton;
    public final LinearLayout currencyLayout;
    public final Spinner currencySpinner;

    private FragmentGeneralBinding(View root) {
        // The cast assumes the layout's top element is a SwipeRefreshLayout; any other root type
        // throws ClassCastException here, before any lookup runs.
        swipeRefresh = (SwipeRefreshLayout) root;
        // findViewById returns null for an id that is not in this layout, so a missing id shows up
        // only later, when that field is used.
        contentLayout = root.findViewById(R.id.content_layout);
        noInternetLayout = root.findViewById(R.id.no_internet_layout);
        sectionOne = root.findViewById(R.id.section_one);
        sectionTwo = root.findViewById(R.id.section_two);
        sectionThree = root.findViewById(R.id.section_three);
        sectionFour = root.findViewById(R.id.section_four);
        sectionFive = root.findViewById(R.id.section_five);
        sectionSix = root.findViewById(R.id.section_six);
        nameInput = root.findViewById(R.id.name_input);
        reloadButton = root.findViewById(R.id.reload_button);
        emailText = root.findViewById(R.id.email_text);
        phoneText = root.findViewById(R.id.phone_text);
        updateProfileButton = root.findViewById(R.id.update_profile_button);
        updatePasswordButton = root.findViewById(R.id.update_password_button);
        aadhaarButton = root.findViewById(R.id.aadhaar_button);
        developerAccessButton = root.findViewById(R.id.developer_access_button);
        referEarnButton = root.findViewById(R.id.refer_earn_button);
        disableAccountButton = root.findViewById(R.id.disable_account_button);
        currencyLayout = root.findViewById(R.id.currency_layout);
        currencySpinner = root.findViewById(R.id.currency_spinner);
    }

    /**
     * With a null parent and attachToRoot false the tree comes back detached, and the root's
     * layout attributes from the XML are not applied until some parent adds it.
     */
    public static FragmentGeneralBinding inflate(LayoutInflater inflater) {
        return new FragmentGeneralBinding(inflater.inflate(R.layout.fragment_general, null, false));
    }

    /**
     * Same object as swipeRefresh, since the constructor casts the inflated root into that field.
     */
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }
}
