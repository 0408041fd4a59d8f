/*
 * Robolectric tests that drive the current affairs screens from MainActivity's options menu
 * against the test server. Each test reaches its screen through open, which taps a menu id, checks
 * which class the resulting intent names, and builds that activity from the same intent. The tab
 * and list helpers then find a page's view among the child fragments of the fragment tagged
 * "CurrentAffairsFragment" and wait until its list has either an adapter or a final no-data text.
 * Tests that need other data call restartServerWith with an edit to the seed JSON before opening,
 * so the new activity loads the edited data.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.fragment.CurrentAffairsVideoFragment;
import com.tornevo.core.fragment.DailyFragment;
import com.tornevo.core.fragment.MonthlyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Current affairs from the main menu: the tabs, the day's and the month's items, which open their
 * PDF or web page, and the bytes.
 */
public class CurrentAffairsTest extends AppTest {

    /** Opens the menu entry and the activity it starts, as the app starts it. */
    private static <T extends android.app.Activity> T open(int menuId, Class<T> type) {
        MainActivity main = startMain();
        // The menu item is handled only once the home grid view exists, so MainActivity's layout
        // is in place when onOptionsItemSelected runs.
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(menuId));
        // Under Robolectric nothing is really launched: the intent MainActivity asked to start is
        // read back here, and the activity is built from it by hand on the last line.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Failing here on a wrong target class keeps the helper from building an activity the menu
        // did not ask for.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The tab of this kind among the current affairs tabs. */
    private static View tab(CurrentAffairsActivity activity, Class<? extends Fragment> kind) {
        // Only fragments the pager has already created are in this list, and the exact-class
        // comparison means a subclass of the requested kind does not match.
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("CurrentAffairsFragment").getChildFragmentManager().getFragments()) {
            if (page.getClass() == kind) {
                return page.getView();
            }
        }
        // Thrown when no created page has that exact class, for example a tab whose fragment has
        // not been made yet.
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    private static RecyclerView dailyList(CurrentAffairsActivity activity) {
        return list(tab(activity, DailyFragment.class), activity);
    }

    private static RecyclerView list(View tab, CurrentAffairsActivity activity) {
        RecyclerView list = tab.findViewById(R.id.blog_list);
        // The no-data view also carries the loading message, so a visible no-data view counts only
        // once its text is no longer that message; in that case the list is returned without an
        // adapter.
        waitFor(() -> list.getAdapter() != null || tab.findViewById(R.id.ca_no_data).getVisibility() == View.VISIBLE
                && !((TextView) tab.findViewById(R.id.ca_no_data)).getText().toString().equals(activity.getString(R.string.youtube_loading)));
        return list;
    }

    @Test
    public void theTabsShowTheNewestDaysItemsAndAnotherDayGivesOthers() throws Exception {
        CurrentAffairsActivity activity = open(R.id.menu_current_affairs, CurrentAffairsActivity.class);
        TabLayout tabs = activity.findViewById(R.id.zone_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // The six tab titles in their display order.
        assertEquals(List.of("Daily", "Videos", "Monthly", "Quiz", "PDF", "Bytes"), titles);
        assertEquals(List.of("India wins the Hockey Asia Cup", "New metro line opens in Pune"), rowTitles(dailyList(activity)));
        // Adds one daily entry to the seed, and the server restarts with it.
        restartServerWith(seed -> seed.getAsJsonArray("current_affairs_daily").add(JsonParser.parseString(
                "{\"id\": \"5301\", \"date\": \"2026-12-18\", \"title\": \"Budget session begins\", \"pdf_link\": \"pdfs/sample.pdf\"}")));
        // A fresh activity is opened because the first one loaded its list before the restart; its
        // daily list holds only the added entry and neither of the two seeded ones.
        assertEquals(List.of("Budget session begins"), rowTitles(dailyList(open(R.id.menu_current_affairs, CurrentAffairsActivity.class))));
    }

    @Test
    public void scrollingToTheLastVideoBringsTheNextPage() throws Exception {
        restartServerWith(seed -> {
            // Ten entries, each with its own id, title and file link, are added so the first page
            // fills up.
            for (int i = 0; i < 10; i++) {
                seed.getAsJsonArray("current_affairs_videos").add(JsonParser.parseString(
                        "{\"id\": \"56" + i + "\", \"title\": \"Daily news " + i + "\", \"date_and_time\": \"2026-12-0" + i + " 10:00:00\", \"views\": \"1\", \"file_link\": \"caDay" + i + "\"}"));
            }
        });
        CurrentAffairsActivity activity = open(R.id.menu_current_affairs, CurrentAffairsActivity.class);
        RecyclerView videos = tab(activity, CurrentAffairsVideoFragment.class).findViewById(R.id.ca_videos);
        // The first page is expected to hold exactly these ten entries.
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 10);
        // Giving the list a fixed size and laying it out creates its child rows, without which
        // scrollBy would have nothing to scroll.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 800);
        // The distance is far larger than ten rows, so the scroll reaches the last row.
        videos.scrollBy(0, 10000);
        // The count growing from 10 to 12 shows that a second page of two more items was appended.
        waitFor(() -> videos.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aPdfRowOpensTheViewerAndAWebRowTheWebView() {
        CurrentAffairsActivity activity = open(R.id.menu_current_affairs, CurrentAffairsActivity.class);
        RecyclerView list = dailyList(activity);
        rowTitles(list);
        // The first seeded row has a relative pdf_link, and the intent's url shows it resolved
        // against the server's base url.
        list.getChildAt(0).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.url() + "pdfs/sample.pdf", pdf.getStringExtra("url"));
        assertEquals("India wins the Hockey Asia Cup", pdf.getStringExtra("title"));
        assertEquals("1", pdf.getStringExtra("save_flag"));
        // The second row opens WebViewActivity with its absolute url unchanged.
        list.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/pune-metro", web.getStringExtra("url"));
    }

    @Test
    public void noItemsThatDayShowsTheNoDataText() throws Exception {
        // Replaces the daily array with an empty one, so the day has no items.
        restartServerWith(seed -> seed.add("current_affairs_daily", new com.google.gson.JsonArray()));
        CurrentAffairsActivity activity = open(R.id.menu_current_affairs, CurrentAffairsActivity.class);
        // Returns through the no-data branch of the wait.
        dailyList(activity);
        // The daily tab's empty state uses the youtube_no_videos string resource.
        assertEquals(activity.getString(R.string.youtube_no_videos), ((TextView) activity.findViewById(R.id.ca_no_data)).getText().toString());
    }

    @Test
    public void theMonthlyTabListsThisMonthsItemsOnly() throws Exception {
        // The month comes from the device clock, so the first added entry always falls in the
        // current month while the second stays in a fixed past month.
        String month = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(new Date());
        restartServerWith(seed -> {
            seed.getAsJsonArray("current_affairs_daily").add(JsonParser.parseString("{\"id\": \"5302\", \"date\": \"" + month + "-01\", \"title\": \"This month's first\", \"pdf_link\": \"\"}"));
            seed.getAsJsonArray("current_affairs_daily").add(JsonParser.parseString("{\"id\": \"5303\", \"date\": \"2020-01-05\", \"title\": \"An old month's\", \"pdf_link\": \"\"}"));
        });
        CurrentAffairsActivity activity = open(R.id.menu_current_affairs, CurrentAffairsActivity.class);
        List<String> monthly = rowTitles(list(tab(activity, MonthlyFragment.class), activity));
        assertTrue(monthly.contains("This month's first"));
        assertFalse(monthly.contains("An old month's"));
    }

    @Test
    public void bytesShowTheServersBytesOneAPageAndTheLastStaysAfterTheEmptyNextPage() {
        CurrentAffairsByteActivity activity = open(R.id.menu_bytes, CurrentAffairsByteActivity.class);
        // The lambdas read the pager through this one-element array.
        ViewPager[] pager = {activity.findViewById(R.id.byteViewPager)};
        // The first adapter is expected to hold two pages, one per byte from the server.
        waitFor(() -> pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 2);
        assertEquals("G20 summit closes in Delhi", ((TextView) pager[0].getChildAt(0).findViewById(R.id.byteTitle)).getText().toString());
        // Keeps the first adapter so the next wait can tell when it has been replaced.
        Object first = pager[0].getAdapter();
        pager[0].setCurrentItem(1);
        // Moving to the last page makes the activity fetch the next page, which swaps in a new
        // adapter.
        waitFor(() -> pager[0].getAdapter() != first);
        // The next page is empty, yet the pager stays on item 1 with both pages, so the last byte
        // is still shown.
        assertEquals(1, pager[0].getCurrentItem());
        assertEquals(2, pager[0].getAdapter().getCount());
    }
}
