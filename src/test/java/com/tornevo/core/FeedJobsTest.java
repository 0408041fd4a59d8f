/*
 * Robolectric tests of the feed, reached by tapping a tile on the home grid, and of the job alert
 * and blog screens, reached from MainActivity's options menu. start builds an activity from the
 * intent the previous screen started, rows waits until a list's adapter has items before reading
 * titles, and tapRow clicks a row by adapter position. findList looks through the job pager's
 * created pages for the list that contains a given title.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The feed from the home's Posts tile, and the job alerts and the blogs from the menu.
 */
public class FeedJobsTest extends AppTest {

    private static <A extends FragmentActivity> A start(Class<A> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static List<String> rows(RecyclerView list) {
        // The wait ends as soon as there is at least one item.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rowTitles(list);
    }

    private static void tapRow(RecyclerView list, int position) {
        rowTitles(list);
        // findViewHolderForAdapterPosition needs the row laid out, otherwise it returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void thePostsTileShowsTheServersPostsAndAPostWithoutAUrlSaysSo() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        RecyclerView tiles = main.findViewById(R.id.gridlist);
        rowTitles(tiles);
        // Position 4 in the seeded home grid is the Posts tile.
        tiles.findViewHolderForAdapterPosition(4).itemView.performClick();
        FeedActivity feed = start(FeedActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView posts = feed.findViewById(R.id.feed_recycler);
        // Ten posts, in the order the server sends them.
        assertEquals(Arrays.asList("IBPS PO 2026 notification out", "Free mock test this Sunday", "IBPS PO Complete Course is open",
                "Toppers of the June mock", "Exam day checklist", "Solve a puzzle in two minutes", "Percentages the quick way",
                "SSC CGL Tier I batch starts Monday", "New IBPS PO mocks added", "Old batch, closed"), rows(posts));

        // The second post has no url, so tapping it only gives the toast and starts nothing.
        tapRow(posts, 1);
        waitForToast("Url is empty");
        // The first post has a url and opens WebViewActivity with it.
        tapRow(posts, 0);
        Intent page = shadowOf(feed).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/ibps-po-2026", page.getStringExtra("url"));
    }

    @Test
    public void twoJobCategoriesListTwoDifferentSetsOfJobsAndAPdfOpensTheViewer() {
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_job_alerts));
        JobAlertActivity jobs = start(JobAlertActivity.class, shadowOf(main).getNextStartedActivity());
        TabLayout tabs = jobs.findViewById(R.id.jobs_category_tabs);
        // Three category tabs, with Results second.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Results", String.valueOf(tabs.getTabAt(1).getText()));
        ViewPager pager = jobs.findViewById(R.id.jobs_category_pager);
        // Child 0 is taken as the first category's page.
        RecyclerView vacancies = pager.getChildAt(0).findViewById(R.id.job_notification_list);
        assertEquals(Arrays.asList("SBI Clerk 2026: 8000 posts", "SSC CGL 2026 vacancies"), rows(vacancies));
        pager.setCurrentItem(1);
        // Waiting for a second child makes sure the Results page's view has been created.
        waitFor(() -> pager.getChildCount() > 1);
        // The Results list is found by its title rather than by child index.
        RecyclerView results = findList(pager, "IBPS PO Prelims 2025 result");
        assertEquals(Arrays.asList("IBPS PO Prelims 2025 result", "RRB NTPC CBT 1 result"), rows(results));

        // A result with a PDF link opens PdfViewerActivity with the link resolved against the
        // server's base url.
        tapRow(results, 0);
        Intent pdf = shadowOf(jobs).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.url() + "pdfs/sample.pdf", pdf.getStringExtra("url"));
        assertEquals("IBPS PO Prelims 2025 result", pdf.getStringExtra("title"));
    }

    @Test
    public void theBlogsListTheServersBlogsAndABlogOpensInTheWebView() {
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_blogs));
        NewBlogActivity blogs = start(NewBlogActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = blogs.findViewById(R.id.blog_list);
        assertEquals(Arrays.asList("How to plan your banking prep", "Ten reasoning shortcuts"), rows(list));
        tapRow(list, 1);
        Intent page = shadowOf(blogs).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/blog/reasoning-shortcuts", page.getStringExtra("url"));
    }

    private static RecyclerView findList(ViewPager pager, String firstTitle) {
        // The lambda passes the found list out through this one-element array.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.job_notification_list);
                // A page counts only once its adapter has items and one of the row titles matches.
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && rowTitles(list).contains(firstTitle)) {
                    found[0] = list;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
