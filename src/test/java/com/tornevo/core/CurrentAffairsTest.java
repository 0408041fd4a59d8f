package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/**
 * Current affairs from the main menu: the day's items, which open their PDF or web page, and the
 * bytes.
 */
public class CurrentAffairsTest extends AppTest {

    /** Opens the menu entry and the activity it starts, as the app starts it. */
    private static <T extends android.app.Activity> T open(int menuId, Class<T> type) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(menuId));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView dailyList(CurrentAffairsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.blog_list);
        waitFor(() -> list.getAdapter() != null || activity.findViewById(R.id.ca_no_data).getVisibility() == View.VISIBLE
                && !((TextView) activity.findViewById(R.id.ca_no_data)).getText().toString().equals(activity.getString(R.string.youtube_loading)));
        return list;
    }

    @Test
    public void showsTheNewestDaysItemsAndAnotherDayGivesOthers() throws Exception {
        assertEquals(List.of("India wins the Hockey Asia Cup", "New metro line opens in Pune"), rowTitles(dailyList(open(R.id.menu_current_affairs, CurrentAffairsActivity.class))));
        restartServerWith(seed -> seed.getAsJsonArray("current_affairs_daily").add(JsonParser.parseString(
                "{\"id\": \"5301\", \"date\": \"2026-12-18\", \"title\": \"Budget session begins\", \"pdf_link\": \"pdfs/sample.pdf\"}")));
        assertEquals(List.of("Budget session begins"), rowTitles(dailyList(open(R.id.menu_current_affairs, CurrentAffairsActivity.class))));
    }

    @Test
    public void aPdfRowOpensTheViewerAndAWebRowTheWebView() {
        CurrentAffairsActivity activity = open(R.id.menu_current_affairs, CurrentAffairsActivity.class);
        RecyclerView list = dailyList(activity);
        rowTitles(list);
        list.getChildAt(0).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.url() + "pdfs/sample.pdf", pdf.getStringExtra("url"));
        assertEquals("India wins the Hockey Asia Cup", pdf.getStringExtra("title"));
        assertEquals("1", pdf.getStringExtra("save_flag"));
        list.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/pune-metro", web.getStringExtra("url"));
    }

    @Test
    public void noItemsThatDayShowsTheNoDataText() throws Exception {
        restartServerWith(seed -> seed.add("current_affairs_daily", new com.google.gson.JsonArray()));
        CurrentAffairsActivity activity = open(R.id.menu_current_affairs, CurrentAffairsActivity.class);
        dailyList(activity);
        assertEquals(activity.getString(R.string.youtube_no_videos), ((TextView) activity.findViewById(R.id.ca_no_data)).getText().toString());
    }

    @Test
    public void bytesShowTheServersBytesOneAPageAndTheLastStaysAfterTheEmptyNextPage() {
        CurrentAffairsByteActivity activity = open(R.id.menu_bytes, CurrentAffairsByteActivity.class);
        ViewPager[] pager = {activity.findViewById(R.id.byteViewPager)};
        waitFor(() -> pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 2);
        assertEquals("G20 summit closes in Delhi", ((TextView) pager[0].getChildAt(0).findViewById(R.id.byteTitle)).getText().toString());
        Object first = pager[0].getAdapter();
        pager[0].setCurrentItem(1);
        waitFor(() -> pager[0].getAdapter() != first);
        assertEquals(1, pager[0].getCurrentItem());
        assertEquals(2, pager[0].getAdapter().getCount());
    }
}
