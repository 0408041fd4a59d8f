/*
 * Exercises the signed-in user's purchase screens and the Drive course browser against the test
 * server. Each fragment is opened on top of the home screen once that screen has loaded. Rows are
 * found by their titles. Actions on them are checked through the intents they start, the toasts
 * they show, or a payment dialog that ends in a declined payment. One test restarts the server
 * with a setting for My Purchases, and one recreates the Drive screen to check that its pages come
 * back.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.fragment.MyPurchases;
import com.tornevo.core.fragment.SeparatePurchasesFragment;
import com.tornevo.core.fragment.ZoneFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.Supplier;

/**
 * The signed-in user's purchases, zone and Drive courses.
 */
public class PurchasesTest extends AppTest {

    /**
     * Opens a screen from the home screen, made once the configuration has come.
     */
    private static MainActivity open(Supplier<Fragment> screen) {
        MainActivity activity = startMain();
        // The fragment is moved to only after the home grid exists, and the Supplier defers making
        // it until then.
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        activity.moveToNextFragment(screen.get());
        return activity;
    }

    @Test
    public void thePurchasesOpenTheirInvoiceAndASubscriptionCanBeCancelled() {
        MainActivity activity = open(MyPurchases::new);
        waitFor(() -> activity.findViewById(R.id.purchases_list) != null && ((RecyclerView) activity.findViewById(R.id.purchases_list)).getAdapter() != null);
        RecyclerView purchases = activity.findViewById(R.id.purchases_list);
        // The row's index is taken once and reused for both the invoice tap and the cancel button,
        // so the rows must keep their order between the two.
        int cgl = rowTitles(purchases).indexOf("SSC CGL Maths Live");
        assertEquals(6, purchases.getAdapter().getItemCount());

        purchases.getChildAt(cgl).performClick();
        // peekNextStartedActivity waits without consuming the intent, which getNextStartedActivity
        // then takes.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent invoice = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewInvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice URL is the test server's address followed by the purchase's invoice path.
        assertEquals(server.url() + "invoices/9002", invoice.getStringExtra("url"));

        purchases.getChildAt(cgl).findViewById(R.id.row_action).performClick();
        waitForToast("Subscription cancelled");
        rowTitles(purchases);
        // After cancelling, the same row's subtitle ends with CANCELLED. The row is found again by
        // its index, not by its title.
        assertTrue(String.valueOf(((android.widget.TextView) purchases.getChildAt(cgl).findViewById(R.id.row_subtitle)).getText()).endsWith("CANCELLED"));
    }

    @Test
    public void extendingACoursesValidityGoesToTheCheckoutWhichDeclines() {
        MainActivity activity = open(MyPurchases::new);
        waitFor(() -> activity.findViewById(R.id.purchases_list) != null && ((RecyclerView) activity.findViewById(R.id.purchases_list)).getAdapter() != null);
        RecyclerView purchases = activity.findViewById(R.id.purchases_list);
        android.widget.Button extend = purchases.getChildAt(rowTitles(purchases).indexOf("IBPS PO Complete Course")).findViewById(R.id.row_action);
        // A course's row button shows its extension price, ₹499 here, and tapping it ends in a
        // declined payment.
        assertEquals("Extend for ₹499", extend.getText().toString());
        extend.performClick();
        waitForToast("Payment declined");
    }

    @Test
    public void aUserWithoutPurchasesIsToldSo() {
        // User "2" is signed in before the screen opens, and the screen then shows its
        // no-purchases text.
        signIn("2");
        MainActivity activity = open(MyPurchases::new);
        waitFor(() -> activity.findViewById(R.id.no_purchases_text) != null && activity.findViewById(R.id.no_purchases_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theSeparatePurchasesHaveCoursesAndPackagesTabs() {
        MainActivity activity = open(SeparatePurchasesFragment::new);
        waitFor(() -> activity.findViewById(R.id.purchases_view_pager) != null);
        ViewPager pager = activity.findViewById(R.id.purchases_view_pager);
        assertEquals("Courses", pager.getAdapter().getPageTitle(0));
        assertEquals("Packages", pager.getAdapter().getPageTitle(1));
        // purchasedList is looked up as soon as the pager is found, so the list view must already
        // exist. Only its items are awaited.
        RecyclerView passes = activity.findViewById(R.id.purchasedList);
        waitFor(() -> passes.getAdapter() != null && passes.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("SSC Pass"), rowTitles(passes));
    }

    @Test
    public void theZoneHasTheUsersCoursesTimetableAndRecentClasses() {
        MainActivity activity = open(ZoneFragment::new);
        waitFor(() -> activity.findViewById(R.id.zone_view_pager) != null);
        ViewPager pager = activity.findViewById(R.id.zone_view_pager);
        // There are three pages, and the third is Recent Classes. The course list shows only the
        // user's two courses, in this order.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Recent Classes", pager.getAdapter().getPageTitle(2));
        RecyclerView mine = activity.findViewById(R.id.course_recycler);
        waitFor(() -> mine.getAdapter() != null);
        assertEquals(Arrays.asList("IBPS PO Complete Course", "SSC CGL Maths Live"), rowTitles(mine));
    }

    @Test
    public void aDriveCategoryListsItsCoursesBySubCategory() {
        // The Drive screen is started with an empty Intent.
        GoogleDriveCourseActivity activity = Robolectric.buildActivity(GoogleDriveCourseActivity.class, new Intent()).setup().get();
        RecyclerView categories = activity.findViewById(R.id.categories_RV);
        waitFor(() -> categories.getAdapter() != null);
        categories.getChildAt(rowTitles(categories).indexOf("SSC")).performClick();
        waitFor(() -> activity.findViewById(R.id.viewPager) != null && ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals("CGL", ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getPageTitle(0));
        // The inner list shares the categories_RV id with the outer one, so it is read from the
        // pager's first child. The test waits until that page shows two titles.
        waitFor(() -> activity.findViewById(R.id.categories_RV) != null && rowTitles(((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.categories_RV)).size() == 2);
        assertEquals(Arrays.asList("CGL Previous Papers", "CGL Formula Sheets"), rowTitles(((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.categories_RV)));
        // The test ends only once the latest dialog is no longer showing.
        waitFor(() -> activity.findViewById(R.id.categories_RV) != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDriveCategoryKeepsItsSubCategoriesWhenItsScreenIsMadeAgain() {
        ActivityController<GoogleDriveCourseActivity> controller = Robolectric.buildActivity(GoogleDriveCourseActivity.class, new Intent()).setup();
        RecyclerView categories = controller.get().findViewById(R.id.categories_RV);
        waitFor(() -> categories.getAdapter() != null);
        categories.getChildAt(rowTitles(categories).indexOf("SSC")).performClick();
        waitFor(() -> controller.get().findViewById(R.id.viewPager) != null);
        // recreate makes controller.get() return a new activity. Every view is therefore looked up
        // again, not taken from categories or earlier lookups.
        controller.recreate();
        waitFor(() -> controller.get().findViewById(R.id.viewPager) != null && ((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter() != null
                && ((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
        assertEquals("CGL", ((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter().getPageTitle(0));
    }

    @Test
    public void buyingATestSeriesGoesToTheCheckoutWhichDeclines() throws Exception {
        // The server is restarted with this setting before the screen opens. My Purchases then has
        // a view_pager whose second page lists test series.
        restartServerWith("SEPARATE_PURCHASES_IN_MY_PURCHASES", "1");
        MainActivity activity = open(MyPurchases::new);
        waitFor(() -> activity.findViewById(R.id.view_pager) != null && ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView series = activity.findViewById(R.id.test_series_list);
        waitFor(() -> series.getAdapter() != null);
        rowTitles(series);
        // The first test series' row button opens a payment dialog, and its pay button is tapped
        // once the dialog holds it.
        series.getChildAt(0).findViewById(R.id.row_action).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payment_pay) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.payment_pay).performClick();
        waitForToast("Payment declined");
    }
}
