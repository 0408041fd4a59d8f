/*
 * Drives MainActivity into its finance home or market screen through the options menu, then checks
 * what the lists, detail pages and follow-on screens show from the test server's data. Each test
 * starts through open, which selects the menu item only after the home grid exists and the
 * preferences hold a configuration. list then waits for a RecyclerView's rows before they are
 * counted or read. Screens that a tap starts are taken from the shadow's next started intent and
 * built with Robolectric.buildActivity from that intent, so they receive exactly the extras the
 * tapped view put there.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SearchSharesActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.TestimonialActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/**
 * The finance home and its market tab, opened from the menu: the server's indices and news, the
 * gainers and losers, and a share's detail.
 */
public class FinanceHomeTest extends AppTest {

    /**
     * Selection waits for both the home grid and a stored configuration. Afterwards the ticker
     * list's presence marks the new screen as laid out, and it serves for both menu items these
     * tests use.
     */
    private static MainActivity open(int menuItem) {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(menuItem));
        waitFor(() -> main.findViewById(R.id.ticker_list) != null);
        return main;
    }

    /**
     * Returns the list only once an adapter is set and holds at least one row, so counts and
     * titles read afterwards come from loaded data and not from an empty first bind.
     */
    private static RecyclerView list(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aCouponAnswerWithNoPaymentSheetOpenIsTakenQuietly() {
        // The fragment is found by type among the support fragments; findFirst().get() throws
        // NoSuchElementException if none is attached. Nothing is asserted, so the test passes as
        // long as showCouponMessage(null, null) returns without throwing while no payment sheet is
        // shown.
        MainActivity home = open(R.id.menu_finance_home);
        ((FinanceMainHomeFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FinanceMainHomeFragment).findFirst().get()).showCouponMessage(null, null);
    }

    @Test
    public void theFinanceHomeShowsTheServersIndicesAndNews() {
        MainActivity home = open(R.id.menu_finance_home);
        RecyclerView ticker = list(home, R.id.ticker_list);
        // The seed gives exactly three ticker rows, one titled SENSEX; the news list is read
        // through list as well, so its rows are loaded before the title check.
        assertEquals(3, ticker.getAdapter().getItemCount());
        assertTrue(rowTitles(ticker).contains("SENSEX"));
        assertTrue(rowTitles(list(home, R.id.trending_news_recycler)).contains("RBI keeps the repo rate unchanged at 6.5%"));
    }

    @Test
    public void theMarketTabListsGainersAndLosersApartAndAShareOpensItsDetail() {
        MainActivity market = open(R.id.menu_market);
        List<String> gainers = rowTitles(list(market, R.id.top_gainers_recycler));
        List<String> losers = rowTitles(list(market, R.id.top_loosers_recycler));
        // Each list's first row is a fixed share from the seed. The noneMatch check then shows
        // that no title appears in both lists, so the two lists hold different shares and not one
        // list shown twice.
        assertEquals("Tata Consultancy Services", gainers.get(0));
        assertEquals("Wipro", losers.get(0));
        assertTrue(gainers.stream().noneMatch(losers::contains));

        RecyclerView losersList = market.findViewById(R.id.top_loosers_recycler);
        // Child 0 of the losers list is its first laid-out row. The click starts the detail screen
        // asynchronously, hence the peek-and-wait before the intent is taken.
        losersList.getChildAt(0).performClick();
        waitFor(() -> shadowOf(market).peekNextStartedActivity() != null);
        Intent detail = shadowOf(market).getNextStartedActivity();
        assertEquals(ShareDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        ShareDetailPageActivity page = Robolectric.buildActivity(ShareDetailPageActivity.class, detail).setup().get();
        // The page title, the share's ticker in upper case, is set at setup, while the company
        // field fills later and is waited for before price and change are read.
        assertEquals("WIPRO", page.getTitle().toString());
        waitFor(() -> text(page, R.id.share_company).equals("Wipro"));
        assertEquals("Price ₹455.30", text(page, R.id.share_price));
        // The change shows its sign, two decimals and a bracketed percentage. A fall of 17.20 to
        // 455.30 means a prior price of 472.50, and 17.20 / 472.50 gives 3.64%.
        assertEquals("Change -17.20 (-3.64%)", text(page, R.id.share_change));

        // An intent whose TICKER_ID matches no share still opens the page, which ends by showing a
        // not-found text in the company field instead of share data.
        ShareDetailPageActivity unknown = Robolectric.buildActivity(ShareDetailPageActivity.class, new Intent().putExtra("TICKER_ID", "NOSUCH")).setup().get();
        waitFor(() -> text(unknown, R.id.share_company).equals("Share not found"));
    }

    /**
     * Casts the found view to TextView, so an id naming another kind of view throws
     * ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void viewAllListsEveryNewsItemAndOneOpens() {
        MainActivity home = open(R.id.menu_finance_home);
        // The home card shows ten news rows, while the full list below shows twelve, so the
        // twelfth item is reachable only through View all.
        assertEquals(10, list(home, R.id.trending_news_recycler).getAdapter().getItemCount());
        home.findViewById(R.id.trending_news_view_all).performClick();
        // The intent's component is not checked here; building TrendingNewsListActivity from it
        // relies on View all having targeted that screen.
        TrendingNewsListActivity all = Robolectric.buildActivity(TrendingNewsListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView news = all.findViewById(R.id.recycler_view);
        assertEquals(12, news.getAdapter().getItemCount());
        assertEquals("Gold holds near its record high", rowTitles(news).get(11));
        // getChildAt(11) needs all twelve rows laid out as children. The tapped row's intent
        // carries the article address in its url extra.
        news.getChildAt(11).performClick();
        Intent read = shadowOf(all).getNextStartedActivity();
        assertEquals("https://example.com/news/gold-record", read.getStringExtra("url"));
    }

    @Test
    public void aShareSearchListsEachWordsMatchesAndSaysSoForNone() {
        MainActivity home = open(R.id.menu_finance_home);
        home.findViewById(R.id.search_layout).performClick();
        SearchSharesActivity search = Robolectric.buildActivity(SearchSharesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        android.widget.EditText input = search.findViewById(R.id.search_shares_input);
        RecyclerView list = search.findViewById(R.id.search_shares_list);
        // Each typed word re-filters the list, with no button press. The expected lists are
        // compared in order, so a query matching two shares must keep the list's own order.
        input.setText("bank");
        waitFor(() -> rowTitles(list).equals(List.of("HDFC Bank")));
        input.setText("in");
        waitFor(() -> rowTitles(list).equals(List.of("Reliance Industries", "Infosys")));
        // The second child of the two-row result is the one whose ticker travels as TICKER_ID.
        list.getChildAt(1).performClick();
        assertEquals("INFY", shadowOf(search).getNextStartedActivity().getStringExtra("TICKER_ID"));
        // With no match, the empty text quotes the query in curly quotes and the adapter drops to
        // zero rows rather than keeping the previous ones.
        input.setText("zzz");
        waitFor(() -> search.findViewById(R.id.search_shares_empty).getVisibility() == View.VISIBLE);
        assertEquals("No shares match “zzz”", text(search, R.id.search_shares_empty));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theTestimonialCardListsTheApprovedTestimonials() throws java.io.IOException {
        // Both testimonial flags in the seed's basic configuration are turned on before starting,
        // because the section's visibility is checked straight after open.
        restartServerWith(seed -> {
            seed.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("TESTIMONIAL_DISPLAY", "1");
            seed.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("TESTIMONIAL_DISPLAY_IN_FINANCE", "1");
        });
        MainActivity home = open(R.id.menu_finance_home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.testimonials_section).getVisibility());
        home.findViewById(R.id.testimonials_section).performClick();
        TestimonialActivity testimonials = Robolectric.buildActivity(TestimonialActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = testimonials.findViewById(R.id.recycler_view);
        // The testimonial list fills after setup, so its rows are waited for before the two names
        // are compared in order.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(List.of("Priya Sharma", "Arjun Mehta"), rowTitles(list));
    }
}
