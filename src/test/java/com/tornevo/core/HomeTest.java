/*
 * Checks MainActivity's home screen against the test server's data: the greeting, six tiles, the
 * stored slide and category lists, the language switch, the optional card slider, and the screens
 * two tiles open. tiles forces a measure and layout of the grid at a fixed size so view holders
 * exist for adapter positions. open then clicks a tile by position and builds the activity its
 * intent names, and rows waits for that screen's list to fill.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.Test;

import config.AppConfig;

/**
 * The home screen, MainActivity's first screen.
 */
public class HomeTest extends AppTest {

    /**
     * Measuring at exactly 1080 wide and at most 1920 high, then laying out, gives the grid
     * children, so findViewHolderForAdapterPosition finds holders; a position outside the laid-out
     * area returns null.
     */
    private static RecyclerView tiles(MainActivity activity) {
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        RecyclerView grid = activity.findViewById(R.id.gridlist);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /**
     * Throws NullPointerException when the position has no holder.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tile_title)).getText().toString();
    }

    @Test
    public void showsTheGreetingTheServersSlidesAndSixTiles() {
        MainActivity activity = startMain();
        RecyclerView grid = tiles(activity);
        // "1" for refer-and-earn shows the server's configuration is loaded before the tiles are
        // read.
        assertEquals("1", AppConfig.getConfig().getEnableReferEarn());
        assertEquals("Welcome!", ((TextView) activity.findViewById(R.id.textHome)).getText().toString());
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("Test Series", title(grid, 0));
        assertEquals("Links", title(grid, 5));
        // Slides and categories are saved into the preferences as text after loading, so both are
        // waited for; the slide image address carries the server url as its prefix.
        waitFor(() -> prefs().getString("SLIDER_LIST", "").contains("Mock test series"));
        assertTrue(prefs().getString("SLIDER_LIST", "").contains(server.url() + "images/slide-batch.png"));
        waitFor(() -> prefs().getString("ALL_CATEGORIES_LIST", "").contains("Banking"));
    }

    @Test
    public void aTileOpensTheActivityItsCodeNames() {
        MainActivity activity = startMain();
        RecyclerView grid = tiles(activity);
        // Each getNextStartedActivity consumes one intent, so the second check sees only the
        // intent from the tap on position 4.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TestSeriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(FeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLanguageHolderSwitchesToHindiAndStartsAgain() {
        MainActivity activity = startMain();
        tiles(activity);
        // The tap stores "hi" as language, finishes this activity and starts MainActivity again.
        activity.findViewById(R.id.languageHolder).performClick();
        assertEquals("hi", prefs().getString("language", null));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theConfigurationCanAskForTheCardSlider() throws Exception {
        // With CARD_TYPE_SLIDER set to "1", the card slider shows two cards and the image slider
        // is hidden.
        restartServerWith("CARD_TYPE_SLIDER", "1");
        MainActivity activity = startMain();
        tiles(activity);
        RecyclerView cards = activity.findViewById(R.id.cardSlider);
        waitFor(() -> cards.getAdapter() != null);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relLayCardSlider).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageSlider).getVisibility());
    }

    /** Taps the tile and starts the screen it opens. */
    private static <A extends android.app.Activity> A open(MainActivity main, int position, Class<A> screen) {
        // Lays the grid out again before each tap, and checks the intent's target before building
        // that screen.
        tiles(main).findViewHolderForAdapterPosition(position).itemView.performClick();
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView rows(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void linksListTheServersLinksAndOneOpensItsAddress() {
        // Position 5 is the Links tile. The second link opens as ACTION_VIEW with its address as
        // the data string.
        QuickLinksActivity links = open(startMain(), 5, QuickLinksActivity.class);
        RecyclerView list = rows(links);
        assertEquals(java.util.List.of("Exam Calendar", "Results", "Admit Cards"), rowTitles(list));
        list.getChildAt(1).performClick();
        android.content.Intent view = shadowOf(links).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/results", view.getDataString());
    }

    @Test
    public void liveTestsListTheQuizSeriesAndEachOpensItsOwnTests() {
        // Position 1 opens the quiz series. The second series' intent gives TestSeriesActivity its
        // title and that series' single test.
        QuizTestSeriesActivity series = open(startMain(), 1, QuizTestSeriesActivity.class);
        RecyclerView list = rows(series);
        assertEquals(java.util.List.of("Daily GK Quiz Series", "Weekly Reasoning Quiz Series"), rowTitles(list));
        list.getChildAt(1).performClick();
        TestSeriesActivity tests = org.robolectric.Robolectric.buildActivity(TestSeriesActivity.class, shadowOf(series).getNextStartedActivity()).setup().get();
        assertEquals("Weekly Reasoning Quiz Series", String.valueOf(tests.getTitle()));
        assertEquals(java.util.List.of("Reasoning Quiz Test 1"), rowTitles(rows(tests)));
    }
}
