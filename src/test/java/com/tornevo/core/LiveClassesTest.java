/*
 * Checks the live, recorded, upcoming and exam special classes reached from MainActivity's menu
 * and from NavigationLiveClassActivity. It also checks that tapping a class starts the right
 * player with that class's video. selectCourse picks a course in a separately built CourseActivity
 * before the menu is opened, and the recorded classes screen then shows that course's classes. tap
 * clicks a row and returns the intent it started; playing builds the player from that intent and
 * reads the URI of its current media item.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.EPSpecialWatchActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.fragment.NavigationLiveClassFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The live classes from the menu and the home's tile, and the recorded and upcoming classes of the
 * course selected last, each class opening the player with its video.
 */
public class LiveClassesTest extends AppTest {

    /**
     * The menu item is selected only after the home grid exists and the "configuration" preference
     * is stored.
     */
    private static MainActivity openMenu(int item) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(item));
        return main;
    }

    private static void selectCourse(String name) {
        // A standalone CourseActivity is built for the pick; the recorded classes screen opened
        // afterwards is expected to reflect it.
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView all = courses.findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null && rowTitles(all).contains(name));
        all.getChildAt(rowTitles(all).indexOf(name)).performClick();
    }

    private static Intent tap(Activity on, RecyclerView list, String title) {
        // The row's child index is its index among the list's titles. Waiting on peek leaves the
        // intent queued for getNextStartedActivity to take.
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
        waitFor(() -> shadowOf(on).peekNextStartedActivity() != null);
        return shadowOf(on).getNextStartedActivity();
    }

    /** What the player started with this intent plays. */
    private static String playing(Class<? extends Activity> player, Intent intent) {
        Activity activity = Robolectric.buildActivity(player, intent).setup().get();
        // The URI is read from the player's current media item right after setup.
        return ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void theLiveClassesShowTheLiveAndUpcomingClassesAndOpenTheLivePlayer() {
        MainActivity main = openMenu(R.id.menu_live_classes);
        waitFor(() -> main.findViewById(R.id.live_class_list) != null);
        RecyclerView list = main.findViewById(R.id.live_class_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(List.of("Quant: Simplification Live", "Budget 2025 Special Live"), rowTitles(list));

        ((TabLayout) main.findViewById(R.id.live_class_tab)).getTabAt(1).select();
        waitFor(() -> rowTitles(list).equals(Arrays.asList("Reasoning: Seating Arrangement", "English: Reading Comprehension", "Interview Tips Session")));
        Intent live = tap(main, list, "English: Reading Comprehension");
        assertEquals(LivePlayer1Activity.class.getName(), live.getComponent().getClassName());
        // Class 1303's video is the server's class.mp4, with the class id as a query parameter.
        assertEquals(server.url() + "videos/class.mp4?id=1303", playing(LivePlayer1Activity.class, live));
    }

    @Test
    public void theLiveClassesScreenListsTheInstitutesLiveClasses() {
        NavigationLiveClassActivity screen = Robolectric.buildActivity(NavigationLiveClassActivity.class).setup().get();
        // This screen lists its live classes in live_class_video_recycler, and a row starts
        // LivePlayer1Activity.
        RecyclerView list = screen.findViewById(R.id.live_class_video_recycler);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Quant Live: Time and Work", "Reasoning Live: Puzzles"), rowTitles(list));
        assertEquals(LivePlayer1Activity.class.getName(), tap(screen, list, "Reasoning Live: Puzzles").getComponent().getClassName());
    }

    @Test
    public void theNextPageOfLiveClassesIsAddedBelowTheFirst() throws Exception {
        // Ten copies of the first live class, with ids 810 to 819, are appended to the seed before
        // the screen opens.
        restartServerWith(seed -> {
            for (int i = 0; i < 10; i++) {
                JsonObject live = seed.getAsJsonArray("live_classes").get(0).getAsJsonObject().deepCopy();
                live.addProperty("id", String.valueOf(810 + i));
                seed.getAsJsonArray("live_classes").add(live);
            }
        });
        NavigationLiveClassActivity screen = Robolectric.buildActivity(NavigationLiveClassActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.live_class_video_recycler);
        // The first page holds 10 classes.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The next page is loaded through the fragment's static method, and the dialog shown while
        // loading must close before the rows are counted.
        NavigationLiveClassFragment.loadMoreLiveClasses((NavigationLiveClassFragment) screen.getSupportFragmentManager().getFragments().get(0));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the second page the count is 12, the first page's 10 plus 2 more, so the new rows
        // are added below the first page instead of replacing it.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecordedClassOfTheSelectedCourseOpensThePlayerWithItsVideo() {
        // MainActivity is started once before the pick, and openMenu then starts another one.
        startMain();
        selectCourse("IBPS PO Complete Course");
        MainActivity main = openMenu(R.id.menu_recorded_classes);
        waitFor(() -> main.findViewById(R.id.recyclerViewRecorded) != null);
        RecyclerView recorded = main.findViewById(R.id.recyclerViewRecorded);
        waitFor(() -> recorded.getAdapter() != null);
        assertEquals(Arrays.asList("Reasoning: Syllogism Recorded", "Quant: Percentages Recorded"), rowTitles(recorded));
        // The upcoming list of the same course holds a single class.
        assertEquals(List.of("Reasoning: Seating Arrangement"), rowTitles(main.findViewById(R.id.recyclerViewUpcoming)));

        Intent play = tap(main, recorded, "Quant: Percentages Recorded");
        assertEquals(CustomExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.url() + "videos/class.mp4?id=1304", playing(CustomExoPlayerActivity.class, play));
        // Playing a recorded class records its id in the PLAYED_VIDEO preference.
        assertTrue(prefs().getString("PLAYED_VIDEO", "").contains("1304"));
    }

    @Test
    public void anotherCourseShowsItsOwnClassesAndOneWithoutClassesShowsNone() {
        startMain();
        selectCourse("SBI Clerk Foundation");
        MainActivity main = openMenu(R.id.menu_recorded_classes);
        waitFor(() -> main.findViewById(R.id.recyclerViewRecorded) != null);
        RecyclerView recorded = main.findViewById(R.id.recyclerViewRecorded);
        waitFor(() -> recorded.getAdapter() != null);
        // SBI Clerk Foundation shows only its own recorded class.
        assertEquals(List.of("English: Cloze Test Recorded"), rowTitles(recorded));

        selectCourse("SSC CHSL Crash Course");
        MainActivity none = openMenu(R.id.menu_recorded_classes);
        waitFor(() -> none.findViewById(R.id.no_data) != null);
        // A course without classes shows the no_data string, and both the recorded list and the
        // upcoming title are hidden.
        waitFor(() -> none.getString(R.string.no_data).contentEquals(((TextView) none.findViewById(R.id.no_data)).getText()));
        assertEquals(View.GONE, none.findViewById(R.id.recyclerViewRecorded).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.upcoming_title).getVisibility());
    }

    @Test
    public void theExamSpecialsListTheServersSpecialsAndOpenOneToWatch() {
        // The exam specials list shows three classes, and a tapped one starts
        // EPSpecialWatchActivity playing class 1403.
        MainActivity main = openMenu(R.id.menu_exam_specials);
        waitFor(() -> main.findViewById(R.id.recycler_view) != null);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("SSC CGL: Answer Key Discussion", "Current Affairs: May Revision", "IBPS PO Prelims: Last Week Strategy"), rowTitles(list));
        Intent watch = tap(main, list, "Current Affairs: May Revision");
        assertEquals(EPSpecialWatchActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(server.url() + "videos/class.mp4?id=1403", playing(EPSpecialWatchActivity.class, watch));
    }

    @Test
    public void inACourseNotBoughtARecordedClassIsLockedAndAFreeOnePlays() {
        // User 2 has not bought the course, so its paid recorded class is locked.
        signIn("2");
        startMain();
        selectCourse("IBPS PO Complete Course");
        MainActivity main = openMenu(R.id.menu_recorded_classes);
        shadowOf(main).getNextStartedActivity(); // the course's page, which picking it opened
        waitFor(() -> main.findViewById(R.id.recyclerViewRecorded) != null);
        RecyclerView recorded = main.findViewById(R.id.recyclerViewRecorded);
        waitFor(() -> recorded.getAdapter() != null);
        View locked = recorded.getChildAt(rowTitles(recorded).indexOf("Quant: Percentages Recorded"));
        // A locked row says "Locked" in its subtitle, and clicking it shows a dialog naming the
        // class instead of starting the player.
        assertEquals("Locked", ((TextView) locked.findViewById(R.id.row_subtitle)).getText().toString());
        locked.performClick();
        assertEquals("Buy this course to open Quant: Percentages Recorded.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);
        // The free class still plays, with id 1305.
        assertEquals(server.url() + "videos/class.mp4?id=1305", playing(CustomExoPlayerActivity.class, tap(main, recorded, "Reasoning: Syllogism Recorded")));
    }
}
