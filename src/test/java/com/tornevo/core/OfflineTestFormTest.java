/*
 * Tests the form of the offline test series. The form is reached through the Buy action of "SSC
 * CGL Full Mocks" on the new home's test series list. fill sets every field the way a user would,
 * including the date from the picker and each spinner, and each test submits with kicker_proceed.
 * The tests check the toast for each refused field and that the server's offlineTestForms list
 * stays empty after a refusal. A good form must be stored once with its mapped values and shown as
 * submitted. Because fill selects the district before the tehsil and changing the district clears
 * the tehsil, callers that change fields afterwards must keep that order.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The offline test series' form, opened by its Buy on the new home's test series: the code's
 * checks refuse a form with their messages, and a filled one is kept by the server and shown as
 * submitted.
 */
public class OfflineTestFormTest extends AppTest {

    /** The menu's new home: the Buy of its test series' offline one, SSC CGL Full Mocks, opens its form. */
    private static OfflineTestFormActivity openForm() {
        // Waits for the stored configuration before selecting the menu, so the home builds with
        // the server's flags.
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_ui_home));
        waitFor(() -> main.findViewById(R.id.rv_test_series) != null);
        RecyclerView series = main.findViewById(R.id.rv_test_series);
        // At least two series must be listed, because the offline one is at adapter position 1.
        waitFor(() -> series.getAdapter() != null && series.getAdapter().getItemCount() > 1);
        series.scrollToPosition(1); // the second row of the horizontal list
        waitFor(() -> rowTitles(series).contains("SSC CGL Full Mocks"));
        // The child index is taken from the title's position among rowTitles, so titles and
        // children are assumed to line up after the scroll.
        series.getChildAt(rowTitles(series).indexOf("SSC CGL Full Mocks")).findViewById(R.id.row_action).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineTestFormActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is used to build the form, so the series the Buy carried is the one
        // the form submits for.
        OfflineTestFormActivity form = Robolectric.buildActivity(OfflineTestFormActivity.class, intent).setup().get();
        waitFor(() -> form.findViewById(R.id.kicker_proceed) != null);
        return form;
    }

    private static void type(OfflineTestFormActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void select(OfflineTestFormActivity form, int id, int position) {
        ((Spinner) form.findViewById(id)).setSelection(position);
        // Waits until the spinner reports the new position, so any selection listener has run
        // before the next field is set.
        waitFor(() -> ((Spinner) form.findViewById(id)).getSelectedItemPosition() == position);
    }

    /** Fills every field as a person would; the date comes from the picker. */
    private static void fill(OfflineTestFormActivity form) {
        type(form, R.id.offline_full_name, "Asha Verma");
        type(form, R.id.offline_mobile, "9876543210");
        type(form, R.id.offline_confirm_mobile, "9876543210");
        type(form, R.id.offline_email, "asha@example.com");
        type(form, R.id.offline_care_of, "Ramesh Verma");
        form.findViewById(R.id.offline_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed to the picker counts from 0, so 4 means May. The summary below
        // therefore reads "Born 9-5-2001".
        picker.updateDate(2001, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        select(form, R.id.offline_exam, 1);
        select(form, R.id.offline_language_1, 1);
        select(form, R.id.offline_language_2, 1);
        select(form, R.id.offline_exam_center_city, 2);
        type(form, R.id.order_address_label, "12 Station Road");
        // The district is selected before the tehsil. Changing the district clears the tehsil, as
        // the last test shows, so the reverse order would leave the tehsil unset.
        select(form, R.id.offline_district, 2);
        select(form, R.id.offline_tehsil, 2);
        form.findViewById(R.id.offline_radio_yes).performClick();
        select(form, R.id.offline_option, 1);
    }

    @Test
    public void aFilledFormIsKeptByTheServerAndShownAsSubmitted() {
        OfflineTestFormActivity form = openForm();
        fill(form);
        form.findViewById(R.id.kicker_proceed).performClick();
        // The toast text is the success signal. The submitted view is checked only after it
        // appears.
        waitForToast("Posted Successfully!");
        waitFor(() -> form.findViewById(R.id.submitted_details) != null);
        assertEquals("Your form for SSC CGL Full Mocks is submitted.", ((TextView) form.findViewById(R.id.submitted_series)).getText().toString());
        assertEquals("Asha Verma · 9876543210\nSSC CGL at Jodhpur\nDistrict Jodhpur · Born 9-5-2001",
                ((TextView) form.findViewById(R.id.submitted_details)).getText().toString());

        // Exactly one form must be stored, with user_id "1" and test_series_id "302". The spinner
        // positions are stored as labels: tehsil position 2 as "Bilara", the Yes radio as "Yes"
        // and option position 1 as "Morning batch".
        assertEquals(1, server.offlineTestForms().size());
        JsonObject kept = server.offlineTestForms().get(0).getAsJsonObject();
        assertEquals("1", kept.get("user_id").getAsString());
        assertEquals("302", kept.get("test_series_id").getAsString());
        assertEquals("Asha Verma", kept.get("name").getAsString());
        assertEquals("Bilara", kept.get("tehsil").getAsString());
        assertEquals("Yes", kept.get("enrolled").getAsString());
        assertEquals("Morning batch", kept.get("option").getAsString());
    }

    @Test
    public void aFormMadeAgainIsStillSentAndShownAsSubmitted() {
        // A second activity is built from the first form's intent and then recreated. Filling and
        // submitting after recreation must still post and show the summary.
        ActivityController<OfflineTestFormActivity> controller = Robolectric.buildActivity(OfflineTestFormActivity.class, openForm().getIntent()).setup();
        controller.recreate();
        OfflineTestFormActivity form = controller.get();
        waitFor(() -> form.findViewById(R.id.kicker_proceed) != null);
        fill(form);
        form.findViewById(R.id.kicker_proceed).performClick();
        waitForToast("Posted Successfully!");
        waitFor(() -> form.findViewById(R.id.submitted_details) != null);
    }

    @Test
    public void anEmptyNameIsRefusedWithTheCodesMessageAndNothingIsSent() {
        OfflineTestFormActivity form = openForm();
        fill(form);
        // A name of only spaces is refused like an empty one, so the name is checked after
        // trimming.
        type(form, R.id.offline_full_name, "   ");
        form.findViewById(R.id.kicker_proceed).performClick();
        waitForToast("Invalid Name");
        assertEquals(0, server.offlineTestForms().size());
        // findViewById returns null here because the submitted summary is never shown after a
        // refusal.
        assertTrue(form.findViewById(R.id.submitted_details) == null);
    }

    @Test
    public void aConfirmationThatDiffersAndAMissingTehsilAreRefused() {
        OfflineTestFormActivity form = openForm();
        fill(form);
        type(form, R.id.offline_confirm_mobile, "9876543211");
        form.findViewById(R.id.kicker_proceed).performClick();
        waitForToast("Mobile number doesn't match");
        type(form, R.id.offline_confirm_mobile, "9876543210");
        // Position 0 of the tehsil spinner counts as no tehsil.
        select(form, R.id.offline_tehsil, 0);
        form.findViewById(R.id.kicker_proceed).performClick();
        waitForToast("Invalid Tehsil");
        // Another district drops the tehsil picked under the first.
        select(form, R.id.offline_tehsil, 2);
        select(form, R.id.offline_district, 1);
        // Clears the toasts already shown so the wait below cannot match the earlier "Invalid
        // Tehsil".
        ShadowToast.reset();
        form.findViewById(R.id.kicker_proceed).performClick();
        waitForToast("Invalid Tehsil");
        assertEquals(0, server.offlineTestForms().size());
    }
}
