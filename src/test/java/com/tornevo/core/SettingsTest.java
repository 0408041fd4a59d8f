/*
 * Checks the settings' General tab against the test server. The user's name and email load, and an
 * edited name is sent and shown again on a fresh settings screen. Disabling the account finishes
 * the activity and clears LoginManager's user id, and the update-password button swaps the
 * security form into content_frame, with back restoring the settings.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.SecurityFragment;
import com.tornevo.core.fragment.SettingFragment;
import com.tornevo.core.utils.LoginManager;

import org.junit.Test;

public class SettingsTest extends AppTest {

    @Test
    public void generalTabShowsTheUserAndKeepsANewName() {
        MainActivity activity = startSettings();
        EditText name = activity.findViewById(R.id.name_input);
        // Waiting for the loaded name shows the profile has arrived before the email is read.
        waitFor(() -> "Asha Verma".equals(name.getText().toString()));
        assertEquals("asha@example.com", ((TextView) activity.findViewById(R.id.email_text)).getText().toString());

        activity.findViewById(R.id.update_profile_button).performClick();
        // update_profile_button makes the name field editable; reload_button then sends the edited
        // name.
        assertTrue(name.isEnabled());
        name.setText("Asha V");
        activity.findViewById(R.id.reload_button).performClick();
        waitForToast("Name Updated Successfully");

        // A new settings screen loads the profile again, so the edited name showing there means
        // the server stored it.
        MainActivity again = startSettings();
        EditText kept = again.findViewById(R.id.name_input);
        waitFor(() -> "Asha V".equals(kept.getText().toString()));
    }

    @Test
    public void disablingTheAccountSignsTheUserOut() {
        MainActivity activity = startSettings();
        // The profile is loaded before the disable click, so the click acts on a loaded account.
        waitFor(() -> "Asha Verma".equals(((EditText) activity.findViewById(R.id.name_input)).getText().toString()));
        activity.findViewById(R.id.disable_account_button).performClick();
        waitFor(activity::isFinishing);
        // An empty user id after the activity finishes means the user is signed out.
        assertEquals("", LoginManager.getInstance().getUserId());
    }

    @Test
    public void updatePasswordOpensTheSecurityFormInPlaceOfTheSettings() {
        MainActivity activity = startSettings();
        waitFor(() -> activity.findViewById(R.id.update_password_button) != null);
        activity.findViewById(R.id.update_password_button).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SecurityFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back pops the security form, leaving SettingFragment in content_frame again.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingFragment);
    }
}
