/*
 * Checks the folder course screens reached from MainActivity's menu and home tiles against the
 * test server's seed. Covered are the full list and a category filter, the free and subscription
 * lists, a course's detail page, the declined purchase, the search and the empty states. Choosing
 * a course stores it as JSON under SELECTED_FOLDER_COURSE, and selectedFolderCourse decodes that
 * entry with Gson to show which course a tap chose. A detail page built without an intent reads
 * the same entry. Started screens are taken from the shadow's next started intent and built with
 * it, and lists are read only once their adapter has rows.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.HomeFragment;
import com.tornevo.core.model.CourseModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import config.AppConfig;

/**
 * The folder courses: all of them or a home tile's category, the free ones, the subscription's,
 * a folder course's page and its purchase.
 */
public class FolderCoursesTest extends AppTest {

    /**
     * Waits on a peek so the intent stays queued, takes it, checks its target class, then builds
     * that activity from the intent.
     */
    private static <A extends Activity> A next(Activity from, Class<A> activity) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Waits for the home grid only, not for a stored configuration; tests that need a
     * configuration value wait on it themselves.
     */
    private static MainActivity startHome() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        return main;
    }

    /**
     * Returns once the adapter is set and holds at least one row.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Uses the title's index in rowTitles as a child index, which holds only while every row up to
     * it is laid out; a missing title gives -1 and so null.
     */
    private static View row(RecyclerView list, String title) {
        return list.getChildAt(rowTitles(list).indexOf(title));
    }

    /**
     * Each call starts a fresh MainActivity, so reopening the list shows the state the server
     * holds at that moment.
     */
    private static FolderCoursesActivity openFolderCourses() {
        MainActivity main = startHome();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_folder_courses));
        return next(main, FolderCoursesActivity.class);
    }

    /**
     * With no entry stored, Gson's fromJson on null returns null and getCourseName throws
     * NullPointerException.
     */
    private static String selectedFolderCourse() {
        return new Gson().fromJson(prefs().getString("SELECTED_FOLDER_COURSE", null), CourseModel.class).getCourseName();
    }

    @Test
    public void theFolderCoursesListAllOfThemAndAHomeTileListsItsCategory() throws Exception {
        RecyclerView all = list(openFolderCourses(), R.id.recycler_view);
        // Three courses in seed order, paid and free together.
        assertEquals(Arrays.asList("Banking Folder Course", "SSC Folder Course", "Free Current Affairs Folder"), rowTitles(all));

        // The filter key is set to 10 in a restarted server, and the test waits until AppConfig
        // reports it before tapping tile code 53. That tile's list then holds only the one
        // matching course.
        restartServerWith("FOLDER_COURSES_FILTER_ONE_KEY", "10");
        MainActivity main = startHome();
        waitFor(() -> AppConfig.getFolderCoursesFilterOneKey().equals("10"));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        home.tileOnClick(53);
        RecyclerView ssc = list(next(main, FolderCoursesActivity.class), R.id.recycler_view);
        assertEquals(List.of("SSC Folder Course"), rowTitles(ssc));
    }

    @Test
    public void aBoughtCourseOpensItsContentsAndAnotherItsPageOrItsDemo() {
        FolderCoursesActivity courses = openFolderCourses();
        RecyclerView list = list(courses, R.id.recycler_view);
        // The SSC row hides row_action, and its plain tap opens the contents screen and records
        // SSC as the selected course.
        assertEquals(View.GONE, row(list, "SSC Folder Course").findViewById(R.id.row_action).getVisibility());

        row(list, "SSC Folder Course").performClick();
        next(courses, FolderCourseTabContentsActivity.class);
        assertEquals("SSC Folder Course", selectedFolderCourse());

        // The Banking row's second action leads to the contents screen and stores Banking, while
        // its plain tap leads to the detail page.
        row(list, "Banking Folder Course").findViewById(R.id.row_second_action).performClick();
        next(courses, FolderCourseTabContentsActivity.class);
        assertEquals("Banking Folder Course", selectedFolderCourse());

        row(list, "Banking Folder Course").performClick();
        next(courses, FolderCourseDetailActivity.class);
    }

    @Test
    public void aFolderCoursesPageShowsItsPriceAndItsBuyIsDeclined() {
        FolderCoursesActivity courses = openFolderCourses();
        row(list(courses, R.id.recycler_view), "Banking Folder Course").performClick();
        FolderCourseDetailActivity page = next(courses, FolderCourseDetailActivity.class);
        // FAQ rows appearing mark the page as loaded before its texts are read.
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.faq_list)).getAdapter().getItemCount() > 0);
        assertEquals("Banking Folder Course", ((TextView) page.findViewById(R.id.zone_title)).getText().toString());
        // The price text is the currency sign, a space, the amount and a trailing "/-". The
        // open-course layout stays hidden for this unbought course.
        assertEquals("₹ 847/-", ((TextView) page.findViewById(R.id.folder_price_text)).getText().toString());
        assertEquals("Validity: 12 Months", ((TextView) page.findViewById(R.id.validity_text)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.open_course_layout).getVisibility());

        // Pay in the latest dialog is declined by the server, shown as a toast. The reopened list
        // still shows row_action, so the decline did not mark the course bought.
        page.findViewById(R.id.folder_buy_now).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payment_pay).performClick();
        waitForToast("Payment declined");
        RecyclerView again = list(openFolderCourses(), R.id.recycler_view);
        assertEquals(View.VISIBLE, row(again, "Banking Folder Course").findViewById(R.id.row_action).getVisibility());
    }

    @Test
    public void aBoughtFolderCoursesPageOpensItsContents() {
        FolderCoursesActivity courses = openFolderCourses();
        RecyclerView list = list(courses, R.id.recycler_view);
        row(list, "SSC Folder Course").performClick();
        next(courses, FolderCourseTabContentsActivity.class);
        // Built without an intent, the page takes its course from the selection the SSC tap just
        // stored. Being bought, it shows the open-course layout and hides buy now.
        FolderCourseDetailActivity page = Robolectric.buildActivity(FolderCourseDetailActivity.class).setup().get();
        waitFor(() -> page.findViewById(R.id.open_course_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.folder_buy_now).getVisibility());
        page.findViewById(R.id.open_course_layout).performClick();
        next(page, FolderCourseTabContentsActivity.class);
    }

    @Test
    public void theFreeFolderCoursesListOnlyFreeOnesAndTheSubscriptionsOnlyItsOwnWhoseBuyIsDeclined() {
        MainActivity main = startHome();
        // The free list holds only the free course, and its rows live in folder_free_list rather
        // than recycler_view.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_free_folder_courses));
        RecyclerView free = list(next(main, FolderFreeCourseActivity.class), R.id.folder_free_list);
        assertEquals(List.of("Free Current Affairs Folder"), rowTitles(free));

        // This menu item changes content inside MainActivity instead of starting an activity, so
        // recycler_view is looked up on main after waiting for it to appear.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_subscription_folder_courses));
        waitFor(() -> main.findViewById(R.id.recycler_view) != null);
        RecyclerView subscription = list(main, R.id.recycler_view);
        // Only the two paid courses are listed; the Banking row's action opens the payment dialog,
        // whose Pay is declined as before.
        assertEquals(Arrays.asList("Banking Folder Course", "SSC Folder Course"), rowTitles(subscription));
        row(subscription, "Banking Folder Course").findViewById(R.id.row_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payment_pay).performClick();
        waitForToast("Payment declined");
    }

    @Test
    public void withoutFolderCoursesTheListsShowTheirEmptyMessage() throws Exception {
        // Removing folder_courses from the seed leaves both lists empty. The full list shows a
        // fixed message, while the free list's text is only checked to be non-empty.
        restartServerWith(seed -> seed.remove("folder_courses"));
        FolderCoursesActivity courses = openFolderCourses();
        waitFor(() -> courses.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE);
        assertEquals("No courses here yet", ((TextView) courses.findViewById(R.id.empty_state).findViewById(R.id.empty_text)).getText().toString());

        MainActivity main = startHome();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_free_folder_courses));
        FolderFreeCourseActivity free = next(main, FolderFreeCourseActivity.class);
        waitFor(() -> free.findViewById(R.id.upcoming_no_data).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) free.findViewById(R.id.empty_text)).getText().length() > 0);
    }

    @Test
    public void theSearchListsEachWordsFolderCoursesAndSaysSoForNone() {
        FolderCoursesActivity folders = openFolderCourses();
        list(folders, R.id.recycler_view);
        // action_frame opens the search. Each query takes a search_button tap before results
        // change.
        folders.findViewById(R.id.action_frame).performClick();
        SearchActivity search = next(folders, SearchActivity.class);
        android.widget.EditText input = search.findViewById(R.id.search_input);
        RecyclerView results = search.findViewById(R.id.search_results);
        input.setText("banking");
        search.findViewById(R.id.search_button).performClick();
        waitFor(() -> rowTitles(results).equals(List.of("Banking Folder Course")));
        input.setText("ssc");
        search.findViewById(R.id.search_button).performClick();
        waitFor(() -> rowTitles(results).equals(List.of("SSC Folder Course")));
        // Tapping the single SSC result opens its detail page and also stores that course as the
        // selection.
        results.getChildAt(0).performClick();
        next(search, FolderCourseDetailActivity.class);
        assertEquals("SSC Folder Course", selectedFolderCourse());
        input.setText("zzz");
        search.findViewById(R.id.search_button).performClick();
        // A query with no match shows search_no_result and clears the adapter to zero rows.
        waitFor(() -> search.findViewById(R.id.search_no_result).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
