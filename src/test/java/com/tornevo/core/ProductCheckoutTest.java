/*
 * Walks from the home screen through the study material's store to product pages and both
 * checkouts. Helpers dig the store list out of nested fragments and read plain text or the current
 * snackbar. Each started intent is captured so Robolectric can build the next activity from it.
 * Product pages are checked for price, shipping and total. The checkouts are checked for the order
 * of their refusals, ending on a declined payment that leaves the page open.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.fragment.ProductCheckoutFragment;
import com.tornevo.core.fragment.StoreFragment;
import com.tornevo.core.model.ProductDataItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/**
 * A product's page from the study material's Store tab, its checkout with the pin-code check, and
 * the pin-code checkout whose lookup fills the city and state.
 */
public class ProductCheckoutTest extends AppTest {

    /**
     * String.valueOf turns the TextView's CharSequence into a String, so callers can compare it
     * with equals.
     */
    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * Searches the whole window for Material's snackbar text view and gives null when none is
     * shown. This is why callers write "expected".equals(snackbar(...)) rather than the other way
     * round.
     */
    private static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : String.valueOf(text.getText());
    }

    /**
     * Depth-first search that returns the first RecyclerView met in child order, the view itself
     * included. It returns null when the subtree has none.
     */
    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns the list only once a StoreFragment among the study fragment's child fragments has a
     * view and a non-empty adapter. Otherwise it returns null, so waitFor keeps polling until the
     * store has loaded.
     */
    private static RecyclerView storeList(StudyMaterialActivity activity) {
        Fragment study = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment f : study.getChildFragmentManager().getFragments()) {
            if (f instanceof StoreFragment && f.getView() != null) {
                RecyclerView list = listIn(f.getView());
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
            }
        }
        return null;
    }

    /** The menu's Study Material, its Store tab, and a tap on the product's row. */
    private static StoreActivity openProduct(String title) {
        MainActivity main = startMain();
        // Also waits for the "configuration" preference, so the study material is opened only
        // after that preference is stored.
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_study_material));
        StudyMaterialActivity study = Robolectric.buildActivity(StudyMaterialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> storeList(study) != null);
        RecyclerView store = storeList(study);
        // The title's position in rowTitles is used as the child index. This relies on the titles
        // being listed in the same order as the list's laid-out children.
        store.getChildAt(rowTitles(store).indexOf(title)).performClick();
        // Robolectric does not launch the started activity. Its intent is taken from the shadow,
        // checked, and built into a StoreActivity here.
        Intent opened = shadowOf(study).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), opened.getComponent().getClassName());
        StoreActivity page = Robolectric.buildActivity(StoreActivity.class, opened).setup().get();
        waitFor(() -> page.findViewById(R.id.product_title) != null);
        return page;
    }

    @Test
    public void twoProductsOpenTheirPagesWithTheirPrices() {
        StoreActivity polity = openProduct("Indian Polity Book");
        assertEquals("Indian Polity Book", text(polity, R.id.product_title));
        assertEquals("₹ 309", text(polity, R.id.product_price));
        assertEquals("₹ 40", text(polity, R.id.product_shipping_price));
        // The total is the price plus shipping: 309 + 40 = 349. The MRP of 450 is shown apart from
        // that sum.
        assertEquals("₹ 349", text(polity, R.id.product_total_price));
        assertEquals("₹ 450", text(polity, R.id.course_mrp));

        StoreActivity pens = openProduct("Highlighter Pack");
        assertEquals("₹ 70", text(pens, R.id.product_price));
        // By the same sum, the 90 total on a 70 price leaves 20 for shipping.
        assertEquals("₹ 90", text(pens, R.id.product_total_price));
        assertEquals(3, ((Spinner) pens.findViewById(R.id.product_color_spinner)).getAdapter().getCount());
        ((Spinner) pens.findViewById(R.id.product_quantity_spinner)).setSelection(2);
        // Index 2 is the third quantity choice, and 270 is three times the single-item total of
        // 90. The new total is awaited rather than asserted at once.
        waitFor(() -> text(pens, R.id.product_total_price).equals("₹ 270"));
    }

    /** Fills the address the checkout asks for, all but the name. */
    private static void fillAddress(Activity page) {
        // fields and values are parallel arrays paired by index, so both must keep the same length
        // and order.
        int[] fields = {R.id.order_phone_edit, R.id.order_address_edit, R.id.order_post_edit, R.id.order_city_edit, R.id.order_landmark_edit};
        String[] values = {"9876500001", "12 Park Street", "GPO", "New Delhi", "Near the metro"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) page.findViewById(fields[i])).setText(values[i]);
        }
        ((Spinner) page.findViewById(R.id.order_state_spinner)).setSelection(9);
    }

    @Test
    public void theCheckoutChecksThePinCodeAndItsPayIsDeclined() {
        prefs().edit().putString("email", "asha@example.com").apply();
        StoreActivity page = openProduct("Indian Polity Book");
        page.findViewById(R.id.product_checkout_button).performClick();
        waitFor(() -> page.findViewById(R.id.order_name_edit) != null);
        fillAddress(page);
        // Proceeding before the pin code is verified is refused with a toast, even though the rest
        // of the address is filled.
        page.findViewById(R.id.order_proceed_button).performClick();
        waitForToast("Verify Pincode Before Proceeding");

        EditText pinCode = page.findViewById(R.id.order_pin_code_edit);
        // Verifying with the pin field left empty gives a snackbar instead of a message under the
        // field.
        page.findViewById(R.id.order_verify_pin_code).performClick();
        waitFor(() -> "Enter Valid Pincode".equals(snackbar(page)));
        pinCode.setText("999999");
        page.findViewById(R.id.order_verify_pin_code).performClick();
        waitFor(() -> text(page, R.id.order_pin_code_message).equals("Delivery is not available to 999999"));
        pinCode.setText("110001");
        page.findViewById(R.id.order_verify_pin_code).performClick();
        waitFor(() -> text(page, R.id.order_pin_code_message).equals("Delivery available to New Delhi, Delhi"));
        // A pin code that verifies locks its field, so it cannot be changed after delivery has
        // been confirmed.
        assertFalse(pinCode.isEnabled());

        // With the pin verified, the next refusal comes from the blank name. This shows that the
        // name is checked only after the pin code.
        page.findViewById(R.id.order_proceed_button).performClick();
        waitFor(() -> page.getString(R.string.first_name_error_blank).equals(snackbar(page)));
        ((EditText) page.findViewById(R.id.order_name_edit)).setText("Asha Verma");
        page.findViewById(R.id.order_proceed_button).performClick();
        waitForToast("Payment declined");
        // Nothing is paid: the order stays on its checkout.
        assertFalse(page.isFinishing());
        // The checkout fragment is still the one in fragment_container, so the declined payment
        // moves the page nowhere.
        assertEquals(ProductCheckoutFragment.class, page.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }

    /** The menu's pin-code checkout, for the first product of the store the study material showed. */
    private static StoreActivity openPinCodeCheckout() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_study_material));
        StudyMaterialActivity study = Robolectric.buildActivity(StudyMaterialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> storeList(study) != null);
        // The pin-code checkout is chosen from the main menu only after the store has loaded. Its
        // intent carries the store's first product, id 801, as the "order" extra.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_product_pincode_checkout));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("801", ((ProductDataItem) opened.getSerializableExtra("order")).getId());
        StoreActivity page = Robolectric.buildActivity(StoreActivity.class, opened).setup().get();
        waitFor(() -> page.findViewById(R.id.order_pin_code_edit) != null);
        return page;
    }

    @Test
    public void aKnownPinCodeFillsCityAndStateAndAnUnknownOneIsRefused() {
        StoreActivity page = openPinCodeCheckout();
        EditText pinCode = page.findViewById(R.id.order_pin_code_edit);
        page.findViewById(R.id.order_verify_pin_code).performClick();
        waitFor(() -> "Enter Valid Pincode".equals(snackbar(page)));

        pinCode.setText("110001");
        page.findViewById(R.id.order_verify_pin_code).performClick();
        // In this checkout, order_post_edit is a Spinner of post offices, unlike the product
        // checkout, where fillAddress types text into it.
        Spinner offices = page.findViewById(R.id.order_post_edit);
        // 110001 gives three entries. The two offices asserted below sit at indices 1 and 2, and
        // index 0 is not checked.
        waitFor(() -> offices.getAdapter() != null && offices.getAdapter().getCount() == 3);
        assertEquals("Connaught Place", offices.getAdapter().getItem(1));
        assertEquals("Parliament House", offices.getAdapter().getItem(2));
        offices.setSelection(1);
        // Choosing an office fills the city and the state, and the state is read here as plain
        // text.
        waitFor(() -> text(page, R.id.order_city_edit).equals("New Delhi"));
        assertEquals("Delhi", text(page, R.id.order_state_spinner));

        pinCode.setText("999999");
        page.findViewById(R.id.order_verify_pin_code).performClick();
        // An unknown pin code does more than report the failure: it also clears the city and state
        // that the previous lookup filled.
        waitForToast("No PostOffice Found");
        assertEquals("", text(page, R.id.order_city_edit));
        assertEquals("", text(page, R.id.order_state_spinner));
    }

    @Test
    public void thePinCodeCheckoutRefusesAMissingPostOfficeThenItsPayIsDeclined() {
        prefs().edit().putString("email", "asha@example.com").apply();
        StoreActivity page = openPinCodeCheckout();
        ((EditText) page.findViewById(R.id.order_name_edit)).setText("Asha Verma");
        ((EditText) page.findViewById(R.id.order_phone_edit)).setText("9876500001");
        ((EditText) page.findViewById(R.id.order_address_edit)).setText("12 Park Street");
        ((EditText) page.findViewById(R.id.order_landmark_edit)).setText("Near the metro");
        page.findViewById(R.id.order_proceed_button).performClick();
        // Proceeding with no pin code looked up is refused with the postal error before any
        // payment is tried.
        waitFor(() -> page.getString(R.string.postalErrorNoChangeFound).equals(snackbar(page)));

        ((EditText) page.findViewById(R.id.order_pin_code_edit)).setText("400001");
        page.findViewById(R.id.order_verify_pin_code).performClick();
        Spinner offices = page.findViewById(R.id.order_post_edit);
        // For 400001 the spinner holds two entries, so index 1 is the last one.
        waitFor(() -> offices.getAdapter() != null && offices.getAdapter().getCount() == 2);
        offices.setSelection(1);
        waitFor(() -> text(page, R.id.order_city_edit).equals("Mumbai"));
        page.findViewById(R.id.order_proceed_button).performClick();
        waitForToast("Payment declined");
        assertFalse(page.isFinishing());
    }
}
