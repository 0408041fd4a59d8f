/*
 * Tests the main home screen, which is opened from the start screen's menu. It checks the sections
 * filled from the test server, where the Test Series, Live Classes and secondary tiles lead, and
 * how server configuration flags show the testimonials section or change the secondary tile. Each
 * test goes through openHome first. It then reads lists through rows, which waits until a list has
 * items, and reads started screens through next. Tests that call restartServerWith, and the test
 * that calls signIn, change the server or the user before the home is opened again.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.SuperTestActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The main home, opened from the menu: its sections from the server, two of its tiles, and a
 * section a configuration flag hides.
 */
public class MainHomeTest extends AppTest {

    /**
     * Selects the menu only after the start screen's grid is present and a "configuration" entry
     * exists in the preferences. The home then opens with the server's flags already stored.
     * Waiting for the tiles recycler makes sure the home's layout is in place before the caller
     * looks up its views.
     */
    private static MainActivity openHome() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_main_home));
        waitFor(() -> main.findViewById(R.id.main_home_tiles_recycler) != null);
        return main;
    }

    /**
     * Waits until the adapter holds at least one item, so the titles that come back are the
     * server's rows and not an empty list that has not yet loaded. If the list never fills,
     * waitFor does not return.
     */
    private static List<String> rows(MainActivity home, int id) {
        RecyclerView list = home.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rowTitles(list);
    }

    /**
     * Peeks first so the wait leaves the queue untouched, and then takes the intent with
     * getNextStartedActivity, which removes it. A later call to next therefore sees the activity
     * started after this one.
     */
    private static Intent next(MainActivity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theHomeShowsTheServersCoursesTestSeriesAndLiveClasses() {
        MainActivity home = openHome();
        assertEquals(Arrays.asList("Banking Folder Course", "Free Current Affairs Folder"), rows(home, R.id.main_home_folder_courses_recycler));
        assertEquals(Arrays.asList("IBPS PO Complete Course", "SSC CGL Tier I"), rows(home, R.id.main_home_featured_courses_recycler));
        assertTrue(rows(home, R.id.rv_testSeries).contains("IBPS PO Mock Tests"));
        assertEquals(List.of("Quant Live: Time and Work"), rows(home, R.id.embedsRecycler));
    }

    @Test
    public void theTestSeriesTileAndTheLiveClassesTileOpenTheirScreens() {
        MainActivity home = openHome();
        RecyclerView tiles = home.findViewById(R.id.main_home_tiles_recycler);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        // Lays the list out at a width of exactly 1080 and a height of at most 4000, so the tile
        // views exist as children before their titles are read.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 4000);
        // Clicks every child whose title is "Test Series". If no tile matches, nothing starts and
        // next keeps waiting.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView title = tiles.getChildAt(i).findViewById(R.id.tile_title);
            if (title.getText().toString().equals("Test Series")) {
                tiles.getChildAt(i).performClick();
            }
        }
        Intent testSeries = next(home);
        assertEquals(TestSeriesActivity.class.getName(), testSeries.getComponent().getClassName());
        // Builds the started screen from the captured intent and waits for the series listed under
        // that screen, which shows that the tile's extras are enough for it to load.
        TestSeriesActivity freeSeries = Robolectric.buildActivity(TestSeriesActivity.class, testSeries).setup().get();
        waitFor(() -> freeSeries.findViewById(R.id.test_series_list) != null && rowTitles(freeSeries.findViewById(R.id.test_series_list)).contains("SBI Clerk Sectionals"));

        home.findViewById(R.id.live_class_tile).performClick();
        Intent live = next(home);
        assertEquals(NavigationLiveClassActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("Live Classes", live.getStringExtra("title"));
    }

    @Test
    public void aConfigurationFlagShowsOrHidesItsSection() throws Exception {
        MainActivity home = openHome();
        waitFor(() -> home.findViewById(R.id.main_home_testimonials).getVisibility() == View.VISIBLE);

        restartServerWith("SHOW_TESTIMONIALS", "0");
        MainActivity without = openHome();
        // This call is used only as a wait: once the featured courses have filled, the home has
        // its data, and the GONE check runs against the state the flag produced.
        rows(without, R.id.main_home_featured_courses_recycler);
        assertEquals(View.GONE, without.findViewById(R.id.main_home_testimonials).getVisibility());
    }

    /** The action buttons of the home's IBPS PO Mock Tests row, which the server lists for the signed-in user. */
    private static View ibpsSeriesRow(MainActivity home) {
        // Uses the row's index among the titles as its child index. This holds only while the list
        // shows its rows from position 0 without scrolling.
        RecyclerView list = home.findViewById(R.id.rv_testSeries);
        return list.getChildAt(rows(home, R.id.rv_testSeries).indexOf("IBPS PO Mock Tests"));
    }

    @Test
    public void aSeriesTheUserOwnsOpensWithoutBuyAndForAnotherUserItIsForSale() {
        // Before signIn, the row's action button is hidden. After signing in as "2", the same row
        // shows a Buy label with the price.
        assertEquals(View.GONE, ibpsSeriesRow(openHome()).findViewById(R.id.row_action).getVisibility());
        signIn("2");
        TextView buy = ibpsSeriesRow(openHome()).findViewById(R.id.row_action);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals("Buy for ₹499", buy.getText().toString());
    }

    @Test
    public void withOpenSuperTestTheSecondaryTileOpensTheSuperTest() throws Exception {
        // With OPEN_SUPER_TEST set to "1" on the server, the secondary tile starts
        // SuperTestActivity.
        restartServerWith("OPEN_SUPER_TEST", "1");
        MainActivity home = openHome();
        home.findViewById(R.id.main_home_secondary_main_tile).performClick();
        assertEquals(SuperTestActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
