/*
 * Opens each of two alternative home layouts from the menu and checks what they show: the slider's
 * pages, the featured course rows, the tile count and the screens two tiles start. open() starts
 * the main screen and waits for the grid and the stored configuration before switching. tap() lays
 * the tile list out so its rows exist as children, clicks by tile title and takes the intent
 * Robolectric recorded. Each tap consumes that intent, so the next tap waits for a fresh one.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

/**
 * The secondary home and the similar-tiles home, opened from the menu: the server's slides, the
 * tiles, the featured courses, and the screens two tiles and a course open.
 */
public class SecondaryHomeTest extends AppTest {

    private static MainActivity open(int menuId, int tilesId) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(menuId));
        // The tiles view of the chosen home appearing shows that the menu switch has taken effect.
        waitFor(() -> main.findViewById(tilesId) != null);
        return main;
    }

    private static Intent tap(MainActivity home, RecyclerView list, String text) {
        // Measuring at an exact 1080-pixel width and at most 4000 high, then laying out, makes the
        // RecyclerView bind its rows as children; without it getChildCount is 0 and nothing is
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // Every row whose tile title matches is clicked, not just the first; a row without
        // tile_title is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tile_title);
            if (title != null && title.getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
            }
        }
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a later tap does not see this one.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void waitForSlides(MainActivity home) {
        // The SliderView's first child is taken as its ViewPager; a count of two means both slides
        // have arrived.
        ViewPager pages = (ViewPager) ((SliderView) home.findViewById(R.id.image_slider)).getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
    }

    @Test
    public void theSecondaryHomeShowsSlidesTilesAndCoursesAndItsTilesOpenTheirScreens() {
        MainActivity home = open(R.id.menu_secondary_home, R.id.secondary_tiles_list);
        waitForSlides(home);
        RecyclerView courses = home.findViewById(R.id.folder_free_list);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Banking Folder Course", "Free Current Affairs Folder"), rowTitles(courses));

        RecyclerView tiles = home.findViewById(R.id.secondary_tiles_list);
        assertEquals(6, tiles.getAdapter().getItemCount());
        Intent testSeries = tap(home, tiles, "Test Series");
        assertEquals(TestSeriesActivity.class.getName(), testSeries.getComponent().getClassName());
        // The Test Series tile sends an empty title extra rather than none, since getStringExtra
        // gives null for a missing extra.
        assertEquals("", testSeries.getStringExtra("title"));
        assertEquals(CourseActivity.class.getName(), tap(home, tiles, "Courses").getComponent().getClassName());
    }

    @Test
    public void theSimilarTilesHomeShowsTheSlidesTheTilesAndAGreeting() {
        MainActivity home = open(R.id.menu_similar_tiles_home, R.id.similar_tiles_recycler);
        waitForSlides(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.slider_container).getVisibility());
        assertEquals("Hi!", ((TextView) home.findViewById(R.id.similar_greeting)).getText().toString());
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.similar_tiles_recycler)).getAdapter().getItemCount());
    }
}
