/*
 * Tests the new-UI home, which is opened from the menu. It checks the courses, test series, live
 * classes, quizzes and info card filled from the server, and which screens and extras the tiles
 * and the main tile start. It also checks that a server flag hides the testimonials section, and
 * that SuperTestActivity hosts the same home fragment. Every home test opens the home through
 * openHome, reads lists through rows and reads started screens through next, which consumes each
 * intent it returns.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SuperTestActivity;
import com.tornevo.core.fragment.NewUIHomeFragment;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The new-UI home, opened from the menu: its sections from the server, its tiles, and a section a
 * configuration flag hides.
 */
public class NewUIHomeTest extends AppTest {

    /**
     * Waits for the start grid and the stored configuration before choosing the menu entry, so the
     * home builds with the server's flags. It then waits for the tiles recycler to exist.
     */
    private static MainActivity openHome() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_ui_home));
        waitFor(() -> main.findViewById(R.id.tiles_recycler) != null);
        return main;
    }

    /**
     * Returns titles only after the adapter has at least one item. An empty section therefore
     * makes the wait run on rather than pass with no rows.
     */
    private static List<String> rows(MainActivity home, int id) {
        RecyclerView list = home.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rowTitles(list);
    }

    private static Intent next(MainActivity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theHomeShowsTheServersCoursesTestSeriesLiveClassesAndQuizzes() {
        MainActivity home = openHome();
        assertEquals(Arrays.asList("Banking Folder Course", "Free Current Affairs Folder"), rows(home, R.id.folder_courses_recycler));
        assertEquals(Arrays.asList("IBPS PO Complete Course", "SSC CGL Tier I"), rows(home, R.id.featured_courses_recycler));
        assertTrue(rows(home, R.id.rv_test_series).contains("IBPS PO Mock Tests"));
        assertEquals(List.of("Quant Live: Time and Work"), rows(home, R.id.embeds_recycler));
        // Only the first quiz row is checked, not the whole quiz list.
        assertEquals("Daily Banking Quiz 2", rows(home, R.id.quiz_list).get(0));
        assertEquals("New batches start every Monday.", ((TextView) home.findViewById(R.id.info_card_text)).getText().toString());
    }

    @Test
    public void aTileAndTheMainTileOpenTheirScreensWithTheirExtras() {
        MainActivity home = openHome();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        // The titles are dropped here; the call comes before the children are read, as it does in
        // the other list helpers.
        rowTitles(tiles);
        View testSeries = null;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView title = tiles.getChildAt(i).findViewById(R.id.tile_title);
            // Some children may have no tile_title view, so null is skipped. If no tile is titled
            // "Test Series", testSeries stays null and the click below throws.
            if (title != null && title.getText().toString().equals("Test Series")) {
                testSeries = tiles.getChildAt(i);
            }
        }
        testSeries.performClick();
        Intent tile = next(home);
        assertEquals(TestSeriesActivity.class.getName(), tile.getComponent().getClassName());
        // The tile passes an empty title extra rather than leaving it out.
        assertEquals("", tile.getStringExtra("title"));

        // A filter value is stored first so the click can be seen to reset it. After the main tile
        // opens the courses screen, NEW_COURSE_FILTER reads "" instead of "12".
        prefs().edit().putString("NEW_COURSE_FILTER", "12").apply();
        home.findViewById(R.id.main_tile).performClick();
        Intent main = next(home);
        assertEquals(FolderCoursesActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Courses", main.getStringExtra("title"));
        assertEquals("", prefs().getString("NEW_COURSE_FILTER", null));
    }

    @Test
    public void aConfigurationFlagShowsOrHidesItsSection() throws Exception {
        MainActivity home = openHome();
        waitFor(() -> home.findViewById(R.id.testimonials_section).getVisibility() == View.VISIBLE);

        restartServerWith("SHOW_TESTIMONIALS", "0");
        MainActivity without = openHome();
        // Waits only for the folder list view to exist, not for it to fill, before checking that
        // the testimonials section is GONE.
        waitFor(() -> without.findViewById(R.id.folder_courses_recycler) != null);
        assertEquals(View.GONE, without.findViewById(R.id.testimonials_section).getVisibility());
    }

    @Test
    public void superTestShowsTheNewHomeUnderItsToolbar() {
        // Built directly with a title extra, without MainActivity. The fragment must be found
        // under the tag "NewUIHomeFragment", and the toolbar's action bar must still show above
        // it.
        SuperTestActivity superTest = Robolectric.buildActivity(SuperTestActivity.class,
                new Intent().putExtra("title", "Super Test")).setup().get();
        waitFor(() -> superTest.findViewById(R.id.tiles_recycler) != null);
        assertTrue(superTest.getSupportFragmentManager().findFragmentByTag("NewUIHomeFragment") instanceof NewUIHomeFragment);
        assertTrue(superTest.getSupportActionBar().isShowing());
    }
}
