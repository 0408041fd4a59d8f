/*
 * Drives the main screen through its options menu with Robolectric and checks three screens
 * against the test server's data: the study passes list, the subscription courses tabs and the
 * YouTube membership screen. Each test starts the main activity, waits for the home grid and
 * selects a menu item, then polls until the screen it opens has laid out the expected views.
 * Failures are forced by pointing the stored api_base_url preference at a loopback address after
 * the home has loaded, so only the requests that follow fail. The YouTube tests check both the
 * saved youtubeId preference and the user record read straight from the server.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubeMembershipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The study passes, the subscription courses and the YouTube membership, opened from the menu.
 */
public class StudyPassYoutubeTest extends AppTest {

    /**
     * Waits for the home grid before selecting the item, so the menu acts on a started main
     * screen; the activity is returned for the caller to poll the screen the item opens.
     */
    private static MainActivity openFromMenu(int item) {
        MainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        activity.onOptionsItemSelected(new RoboMenuItem(item));
        return activity;
    }

    /**
     * Uses the title's position in rowTitles as the child index, so a title that is not listed
     * gives -1, getChildAt returns null and the lookup fails with a NullPointerException instead
     * of reading a wrong row.
     */
    private static TextView rowText(RecyclerView list, String title, int id) {
        return list.getChildAt(rowTitles(list).indexOf(title)).findViewById(id);
    }

    @Test
    public void aStudyPassShowsItsPriceAndItsBuyIsDeclined() {
        MainActivity activity = openFromMenu(R.id.menu_study_pass);
        // The list fills after the server answers, so this polls until exactly the two seeded
        // passes are laid out.
        waitFor(() -> activity.findViewById(R.id.recyclerView) != null && rowTitles(activity.findViewById(R.id.recyclerView)).size() == 2);
        RecyclerView passes = activity.findViewById(R.id.recyclerView);
        // An owned pass shows Purchased in place of a price and hides its buy action; an unowned
        // one shows its price and keeps the action.
        assertEquals("Purchased", rowText(passes, "SSC Pass", R.id.row_subtitle).getText().toString());
        assertEquals(View.GONE, rowText(passes, "SSC Pass", R.id.row_action).getVisibility());
        assertEquals("₹1299", rowText(passes, "Banking Pass", R.id.row_subtitle).getText().toString());
        // Tapping buy on the unowned pass must end in the declined-payment toast.
        rowText(passes, "Banking Pass", R.id.row_action).performClick();
        waitForToast("Payment declined");
    }

    @Test
    public void theSubscriptionCoursesHaveATabForEachOfTheirCategories() {
        MainActivity activity = startMain();
        // The tabs are the categories the home keeps, as when the home has shown them.
        waitFor(() -> activity.findViewById(R.id.gridlist) != null && prefs().contains("ALL_CATEGORIES_LIST"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_subscription_courses));
        // Three tabs are the All Courses tab plus one for each stored category.
        waitFor(() -> activity.findViewById(R.id.subscription_tab_layout) != null && ((TabLayout) activity.findViewById(R.id.subscription_tab_layout)).getTabCount() == 3);
        TabLayout tabs = activity.findViewById(R.id.subscription_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("All Courses", "Banking", "SSC"), titles);
        // The All Courses page is the one whose category argument is the empty string and it lists
        // every course, while each category page lists only its own.
        assertEquals(Arrays.asList("Banking Awareness Capsule", "SSC CGL Maths Live"), pageTitles(activity, ""));
        assertEquals(Arrays.asList("Banking Awareness Capsule"), pageTitles(activity, "Banking"));
        ((ViewPager) activity.findViewById(R.id.subscription_view_pager)).setCurrentItem(2);
        waitFor(() -> pageTitles(activity, "SSC") != null);
        assertEquals(Arrays.asList("SSC CGL Maths Live"), pageTitles(activity, "SSC"));
    }

    /**
     * The course names on the subscription courses' page of this category, or null while it has
     * none.
     */
    private static List<String> pageTitles(MainActivity activity, String category) {
        // Matches the child pages of the fragment tagged SubscriptionCoursesFragment by their
        // category argument; requireArguments throws if a page was added without arguments.
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag("SubscriptionCoursesFragment");
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            // A matching page that has not created its view yet is skipped, so the caller can poll
            // until the result is non-null.
            if (category.equals(page.requireArguments().getString("category")) && page.getView() != null) {
                return rowTitles((RecyclerView) page.getView());
            }
        }
        return null;
    }

    @Test
    public void withoutAConnectionTheSubscriptionCoursesSaySo() {
        MainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        // The base URL changes only after the home has loaded, so just the subscription courses
        // request goes to the loopback address and fails.
        prefs().edit().putString("api_base_url", "http://127.0.0.1:9/").apply();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_subscription_courses));
        waitFor(() -> activity.findViewById(R.id.empty_text) != null && activity.findViewById(R.id.empty_text).isShown());
        assertEquals(activity.getString(R.string.no_connection_message), ((TextView) activity.findViewById(R.id.empty_text)).getText().toString());
        // On that failure the empty text carries the no-connection string and the tab strip stays
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.subscription_tab_layout).getVisibility());
    }

    private static YoutubeMembershipActivity openYoutubeMembership() {
        MainActivity main = openFromMenu(R.id.menu_youtube_membership);
        // Robolectric records a started activity without launching it, so the intent is taken
        // here, checked and used to build the membership screen by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubeMembershipActivity.class.getName(), intent.getComponent().getClassName());
        YoutubeMembershipActivity activity = Robolectric.buildActivity(YoutubeMembershipActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.connect_text) != null);
        return activity;
    }

    private JsonObject serverUser(String id) throws IOException {
        // Reads the user from the test server's get_user_dt endpoint and returns its data object,
        // so assertions see what the server stored rather than what the app holds.
        try (InputStream in = new URL(server.url() + "get/get_user_dt?userid=" + id).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void connectingYoutubeLeavesTheAccountUnconnectedWhenGoogleSignInAnswersNotSignedIn() throws IOException {
        YoutubeMembershipActivity activity = openYoutubeMembership();
        TextView label = activity.findViewById(R.id.connect_text);
        assertEquals("Connect Your YouTube Account", label.getText().toString());
        activity.findViewById(R.id.connect_layout).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The sign-in screen answering RESULT_CANCELED with no data must leave the label, the
        // youtubeId preference and the server's info_1 field all unchanged.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertEquals("Connect Your YouTube Account", label.getText().toString());
        assertEquals("", prefs().getString("youtubeId", ""));
        assertEquals("", serverUser("1").get("info_1").getAsString());
    }

    @Test
    public void disconnectingYoutubeClearsTheLinkedChannelThroughTheServer() throws IOException {
        // Seeds the first server user with a linked channel and stores the same id in preferences,
        // so the screen opens in its disconnect state.
        restartServerWith(seed -> seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("info_1", "UC-asha-verma"));
        prefs().edit().putString("youtubeId", "UC-asha-verma").apply();
        YoutubeMembershipActivity activity = openYoutubeMembership();
        assertEquals("Disconnect Your YouTube Account", ((TextView) activity.findViewById(R.id.connect_text)).getText().toString());
        activity.findViewById(R.id.connect_layout).performClick();
        // On a linked account the click shows a confirmation dialog, and its confirm button sends
        // the update.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        waitForToast("Profile Updated successfully!!");
        // The default here is null, so reading an empty string shows the key was written as empty
        // rather than removed.
        assertEquals("", prefs().getString("youtubeId", null));
        assertEquals("", serverUser("1").get("info_1").getAsString());
    }

    @Test
    public void aDisconnectTheServerNeverGetsKeepsTheChannel() {
        prefs().edit().putString("youtubeId", "UC-asha-verma").apply();
        YoutubeMembershipActivity activity = openYoutubeMembership();
        // The base URL is broken after the screen has opened, so the confirmed disconnect request
        // fails.
        prefs().edit().putString("api_base_url", "http://127.0.0.1:9/").apply();
        activity.findViewById(R.id.connect_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // After confirming, the latest dialog is the progress dialog; once it closes the failed
        // request has finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // A failed update must keep the stored channel id.
        assertEquals("UC-asha-verma", prefs().getString("youtubeId", null));
    }
}
