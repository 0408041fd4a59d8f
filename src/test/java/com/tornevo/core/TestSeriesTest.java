/*
 * Drives the free and live test-series screens against the server that AppTest provides, and
 * checks which series and tests each list shows. Each screen is reached from a new MainActivity.
 * The helpers open a list, read its row titles, tap a row by its title, then take the intent that
 * the tap started and build its activity with setup(), so each step works on the activity the step
 * before returned. The last two tests restart the server with one entry taken out of its data, to
 * reach the empty states.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LiveTestTileActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The free and live test series, a series' tests and a test opened from them.
 */
public class TestSeriesTest extends AppTest {

    /**
     * Returns the titles only once the adapter is attached and exactly count titles are read, so a
     * caller passing the wrong count waits on a condition that never comes true.
     */
    private static List<String> rows(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && rowTitles(list).size() == count);
        return rowTitles(list);
    }

    private static void tap(Activity activity, int listId, String title) {
        RecyclerView list = activity.findViewById(listId);
        // The row is chosen by the position of its title, so a title that is not shown gives
        // indexOf -1, getChildAt returns null and performClick throws.
        list.getChildAt(rowTitles(list).indexOf(title)).performClick();
    }

    private static <A extends Activity> A next(Activity from, Class<A> activity) {
        // peekNextStartedActivity leaves the intent queued while the wait checks it;
        // getNextStartedActivity then takes it off, so calling next again on the same activity
        // needs a new start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The start screen's Test Series tile: the free test series. */
    private static TestSeriesActivity openFreeTestSeries() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        RecyclerView grid = main.findViewById(R.id.gridlist);
        // Measures and lays out the grid by hand as a 1080 by 1920 screen, because a RecyclerView
        // binds its view holders during layout and findViewHolderForAdapterPosition(0) would
        // otherwise return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(main, TestSeriesActivity.class);
    }

    private static LiveTestTileActivity openLiveTestSeries() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        // The live series are reached through the options menu rather than a grid tile, by handing
        // the menu item's id straight to onOptionsItemSelected.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live_tests));
        return next(main, LiveTestTileActivity.class);
    }

    @Test
    public void theFreeAndLiveListsShowOnlyTheirOwnTestSeries() {
        signIn("1");
        // Each list must hold exactly one series, and the free and live lists hold different ones.
        assertEquals(List.of("SBI Clerk Sectionals"), rows(openFreeTestSeries(), R.id.test_series_list, 1));
        assertEquals(List.of("All India Live Mock"), rows(openLiveTestSeries(), R.id.testseries_list_lv, 1));
    }

    @Test
    public void twoTestSeriesListTheirOwnTests() {
        signIn("1");
        TestSeriesActivity free = openFreeTestSeries();
        // Here rows is used only to wait for the single row before it is tapped.
        rows(free, R.id.test_series_list, 1);
        tap(free, R.id.test_series_list, "SBI Clerk Sectionals");
        TestSeriesActivity clerk = next(free, TestSeriesActivity.class);
        assertEquals("SBI Clerk Sectionals", clerk.getTitle().toString());
        // The opened series screen takes the series' title and lists its two tests in that order.
        assertEquals(Arrays.asList("Clerk Reasoning Sectional 1", "Clerk English Sectional 1"), rows(clerk, R.id.recycler_view, 2));

        LiveTestTileActivity live = openLiveTestSeries();
        rows(live, R.id.testseries_list_lv, 1);
        // With a row present, the live list's no-data layout stays gone.
        assertEquals(View.GONE, live.findViewById(R.id.nodatalayout).getVisibility());
        tap(live, R.id.testseries_list_lv, "All India Live Mock");
        TestSeriesActivity mock = next(live, TestSeriesActivity.class);
        assertEquals(List.of("Sunday Live Mock 1"), rows(mock, R.id.recycler_view, 1));
    }

    @Test
    public void aTestRowOpensItsTestAtItsFirstQuestion() {
        signIn("1");
        TestSeriesActivity free = openFreeTestSeries();
        rows(free, R.id.test_series_list, 1);
        tap(free, R.id.test_series_list, "SBI Clerk Sectionals");
        TestSeriesActivity clerk = next(free, TestSeriesActivity.class);
        rows(clerk, R.id.recycler_view, 2);
        tap(clerk, R.id.recycler_view, "Clerk English Sectional 1");
        TestActivity test = next(clerk, TestActivity.class);
        waitFor(() -> ((TextView) test.findViewById(R.id.test_question_number)).getText().toString().equals("Question 1 of 4 · Grammar"));
        assertEquals("Clerk English Sectional 1", String.valueOf(test.getTitle()));
    }

    @Test
    public void aSeriesWithoutTestsShowsItsEmptyMessage() throws Exception {
        signIn("1");
        // Drops one entry from the server's test_titles; after that the live mock series, which
        // otherwise lists only Sunday Live Mock 1, has no tests to show.
        restartServerWith(data -> data.getAsJsonArray("test_titles").remove(6));
        LiveTestTileActivity live = openLiveTestSeries();
        rows(live, R.id.testseries_list_lv, 1);
        tap(live, R.id.testseries_list_lv, "All India Live Mock");
        TestSeriesActivity mock = next(live, TestSeriesActivity.class);
        View error = mock.findViewById(R.id.error_state);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No tests yet", ((TextView) error.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void noFreeTestSeriesShowsTheEmptyLayout() throws Exception {
        // Removes one entry from the server's test_series so that no free series is left; the
        // screen must then show its empty state and hide the list.
        restartServerWith(data -> data.getAsJsonArray("test_series").remove(2));
        TestSeriesActivity free = openFreeTestSeries();
        View empty = free.findViewById(R.id.empty_state);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, free.findViewById(R.id.test_series_list).getVisibility());
    }
}
