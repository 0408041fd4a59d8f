/*
 * Tests the pin-code lookup on the book order screen, which is reached by choosing a course in the
 * courses list, opening the video course page from the main menu, and tapping Buy and then the
 * offer dialog's Add. lookUp types a code and taps proceed; the tests then read the post-office
 * spinner, the city and state that a chosen office fills in, and the toast or snackbar shown for
 * unknown or empty codes. The last test fills the whole form and goes through to a checkout that
 * declines.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * A course's book order with the pin-code lookup: from a video course page's Buy, its book's Add.
 */
public class BookOrderPinCodeTest extends AppTest {

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * Chooses the course in the courses list, opens its video course page from the menu, taps Buy
     * and adds the book.
     */
    private static BookOrderDetailActivity openBookOrder(String course) {
        MainActivity main = startMain();
        waitFor(() -> prefs().contains("configuration"));
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView all = courses.findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null);
        // Tapping the row is what makes the menu's video course page show this course; the
        // activity that the tap starts is only waited for and never opened.
        all.getChildAt(rowTitles(all).indexOf(course)).performClick();
        waitFor(() -> shadowOf(courses).getNextStartedActivity() != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_video_course));
        // Waiting for the price as well as the button keeps the Buy tap from landing before the
        // course's data has arrived.
        waitFor(() -> main.findViewById(R.id.folder_buy_now) != null
                && text(main, R.id.folder_price_text).equals("₹499"));
        main.findViewById(R.id.folder_buy_now).performClick();
        // Buy shows a dialog, and its Add button is tapped on the dialog shown last.
        ShadowDialog.getLatestDialog().findViewById(R.id.book_add).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        BookOrderDetailActivity order = Robolectric.buildActivity(BookOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> order.findViewById(R.id.order_pin_code_edit) != null);
        return order;
    }

    private static void lookUp(Activity order, String pinCode) {
        ((EditText) order.findViewById(R.id.order_pin_code_edit)).setText(pinCode);
        order.findViewById(R.id.order_proceed_button).performClick();
    }

    /**
     * The snackbar is found through the window's decor view by the material library's own text id,
     * once it has been added there.
     */
    private static String snackbar(Activity activity) {
        waitFor(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return String.valueOf(((TextView) activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text)).getText());
    }

    @Test
    public void aKnownPinCodeListsItsPostOfficesAndOneFillsTheCityAndState() {
        BookOrderDetailActivity order = openBookOrder("Banking Awareness Capsule");
        lookUp(order, "110001");
        Spinner offices = order.findViewById(R.id.order_post_edit);
        waitFor(() -> offices.getAdapter() != null);
        // The two offices sit at positions 1 and 2; choosing position 2 must fill in that office's
        // city and state.
        assertEquals(3, offices.getAdapter().getCount());
        assertEquals("Connaught Place", offices.getAdapter().getItem(1));
        assertEquals("Parliament House", offices.getAdapter().getItem(2));
        offices.setSelection(2);
        waitFor(() -> text(order, R.id.order_city_edit).equals("New Delhi"));
        assertEquals("Delhi", text(order, R.id.order_state_spinner));

        // A second lookup on the same screen must replace the spinner's items: two entries, with
        // the one office at position 1.
        lookUp(order, "400001");
        waitFor(() -> offices.getAdapter().getCount() == 2 && "Fort".equals(offices.getAdapter().getItem(1)));
        offices.setSelection(1);
        waitFor(() -> text(order, R.id.order_city_edit).equals("Mumbai"));
        assertEquals("Maharashtra", text(order, R.id.order_state_spinner));
    }

    @Test
    public void anUnknownPinCodeFindsNoPostOfficeAndAShortOneIsRefused() {
        BookOrderDetailActivity order = openBookOrder("Banking Awareness Capsule");
        lookUp(order, "999999");
        // An unknown code shows a toast and leaves the city empty; an empty code is refused with a
        // snackbar.
        waitForToast("No Post Office Found");
        assertEquals("", text(order, R.id.order_city_edit));

        lookUp(order, "");
        assertEquals("Enter Valid Pincode", snackbar(order));
    }

    @Test
    public void theOrderGoesToTheCheckoutWhichDeclinesAndTheCourseStaysUnbought() {
        prefs().edit().putString("email", "asha@example.com").apply();
        BookOrderDetailActivity order = openBookOrder("Banking Awareness Capsule");
        lookUp(order, "110001");
        Spinner offices = order.findViewById(R.id.order_post_edit);
        waitFor(() -> offices.getAdapter() != null);
        offices.setSelection(1);
        waitFor(() -> text(order, R.id.order_city_edit).equals("New Delhi"));

        // With an office chosen but no name entered, verifying is refused with the name-required
        // snackbar; once the name and the other fields are filled in, the same tap goes on to the
        // declined payment.
        order.findViewById(R.id.order_verify_pin_code).performClick();
        assertEquals(order.getString(R.string.order_name_required), snackbar(order));

        ((EditText) order.findViewById(R.id.order_name_edit)).setText("Asha Verma");
        ((EditText) order.findViewById(R.id.order_care_of_edit)).setText("S/O R Verma");
        ((EditText) order.findViewById(R.id.order_phone_edit)).setText("9876500001");
        ((EditText) order.findViewById(R.id.order_phone2_edit)).setText("9876500011");
        ((EditText) order.findViewById(R.id.order_address_edit)).setText("12 Park Street");
        ((EditText) order.findViewById(R.id.order_landmark_edit)).setText("Near the metro");
        order.findViewById(R.id.order_verify_pin_code).performClick();
        waitForToast("Payment declined");

        // A fresh main screen must still offer Buy, visible and enabled, for the ₹499 course, so
        // the declined payment left it unbought.
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_video_course));
        waitFor(() -> main.findViewById(R.id.folder_buy_now) != null && text(main, R.id.folder_price_text).equals("₹499"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.folder_buy_now).getVisibility());
        assertTrue(main.findViewById(R.id.folder_buy_now).isEnabled());
    }
}
