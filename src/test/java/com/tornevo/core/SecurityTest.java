/*
 * Exercises the settings' password form against the test server. startOnSecurityTab() waits for
 * the form and for the latest dialog to close, and change() fills the current, new and confirm
 * fields and presses reset. The tests cover the server refusing a wrong current password and
 * keeping a new one across screens, and local checks on blank, mismatched and short input. They
 * also cover an account without a password, a change that completes after the form is left, and a
 * stopped server.
 */
package com.tornevo.core;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The password form of the settings' Security tab.
 */
public class SecurityTest extends AppTest {

    private static MainActivity startOnSecurityTab() {
        MainActivity activity = startSettings();
        // Waiting for the latest dialog to close keeps the fields from being filled while a dialog
        // is still on screen.
        waitFor(() -> activity.findViewById(R.id.reset_password) != null && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static void change(MainActivity activity, String current, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.userEnterPass)).setText(current);
        ((EditText) activity.findViewById(R.id.userEnterNewPass)).setText(password);
        ((EditText) activity.findViewById(R.id.userEnterCoPass)).setText(confirm);
        activity.findViewById(R.id.reset_password).performClick();
    }

    @Test
    public void leavingBeforeTheServerAnswersStillChangesThePassword() {
        MainActivity activity = startOnSecurityTab();
        change(activity, "Secret@1", "Newpass1", "Newpass1");
        // Back is pressed before the answer arrives; the toast still comes and the main grid
        // returns.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForToast("Password updated");
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
    }

    @Test
    public void theServerChecksTheOldPasswordAndKeepsTheNewOne() {
        MainActivity activity = startOnSecurityTab();
        change(activity, "wrong", "Newpass1", "Newpass1");
        waitForToast("Current password is incorrect");
        change(activity, "Secret@1", "Newpass1", "Newpass1");
        waitForToast("Password updated");

        // A fresh settings screen refuses the old password, showing the server kept the new one.
        MainActivity again = startOnSecurityTab();
        change(again, "Secret@1", "Other22", "Other22");
        waitForToast("Current password is incorrect");
    }

    @Test
    public void everyFieldIsNeededWhileTheAccountHasAPassword() {
        MainActivity activity = startOnSecurityTab();
        // A blank current field is refused first, then two different new passwords.
        change(activity, "", "Newpass1", "Newpass1");
        waitForToast("Please fill in all the fields");
        change(activity, "Secret@1", "Newpass1", "Newpass2");
        waitForToast("Please fill in the new password twice, the same both times");
    }

    @Test
    public void anAccountWithoutPasswordNeedsOnlyTheNewOne() {
        // signIn("2") switches to the account the test expects to have no password, so a blank
        // current field passes.
        signIn("2");
        MainActivity activity = startOnSecurityTab();
        change(activity, "", "Newpass1", "Newpass1");
        waitForToast("Password updated");
    }

    @Test
    public void aShortPasswordIsRefusedBeforeAnythingIsSent() {
        MainActivity activity = startOnSecurityTab();
        // Three characters, below the six the form needs.
        change(activity, "Secret@1", "abc", "abc");
        waitForToast("Password needs at least 6 characters");
    }

    @Test
    public void withoutAnAnswerTheFormSaysTheServerIsDown() {
        MainActivity activity = startSettings();
        waitFor(() -> activity.findViewById(R.id.reset_password) != null);
        // The first screen shows the form loads while the server runs; the second starts after the
        // stop, so its request gets no answer.
        server.stop();
        MainActivity offline = startSettings();
        waitForToast("Server is not reachable, please try again later");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The screen stays open after the toast instead of closing.
        assertFalse(offline.isFinishing());
    }
}
