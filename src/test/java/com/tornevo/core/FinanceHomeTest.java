package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/**
 * The finance home and its market tab, opened from the menu: the server's indices and news, the
 * gainers and losers, and a share's detail.
 */
public class FinanceHomeTest extends AppTest {

    private static MainActivity open(int menuItem) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(menuItem));
        waitFor(() -> main.findViewById(R.id.ticker_list) != null);
        return main;
    }

    private static RecyclerView list(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theFinanceHomeShowsTheServersIndicesAndNews() {
        MainActivity home = open(R.id.menu_finance_home);
        RecyclerView ticker = list(home, R.id.ticker_list);
        assertEquals(3, ticker.getAdapter().getItemCount());
        assertTrue(rowTitles(ticker).contains("SENSEX"));
        assertTrue(rowTitles(list(home, R.id.trending_news_recycler)).contains("RBI keeps the repo rate unchanged at 6.5%"));
    }

    @Test
    public void theMarketTabListsGainersAndLosersApartAndAShareOpensItsDetail() {
        MainActivity market = open(R.id.menu_market);
        List<String> gainers = rowTitles(list(market, R.id.top_gainers_recycler));
        List<String> losers = rowTitles(list(market, R.id.top_loosers_recycler));
        assertEquals("Tata Consultancy Services", gainers.get(0));
        assertEquals("Wipro", losers.get(0));
        assertTrue(gainers.stream().noneMatch(losers::contains));

        RecyclerView losersList = market.findViewById(R.id.top_loosers_recycler);
        losersList.getChildAt(0).performClick();
        waitFor(() -> shadowOf(market).peekNextStartedActivity() != null);
        Intent detail = shadowOf(market).getNextStartedActivity();
        assertEquals(ShareDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        ShareDetailPageActivity page = Robolectric.buildActivity(ShareDetailPageActivity.class, detail).setup().get();
        assertEquals("WIPRO", page.getTitle().toString());
    }
}
