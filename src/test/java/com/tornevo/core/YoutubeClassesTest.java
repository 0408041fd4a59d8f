/*
 * Robolectric tests that open the YouTube class topics, a topic's tabbed video pages, the player a
 * video opens, and the shorts pager, each from the main activity's options menu. A test goes from
 * openFromMenu to openTopic to page, and each hop runs through follow. follow takes the intent the
 * previous screen started, checks its class and builds that activity from it, so every step needs
 * the prior screen to have started exactly the expected activity. The shorts tests lay the pager
 * out by hand at 1080x1920 so its pages exist, then check each page's title and its player's media
 * URI.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.YoutubeClassActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.fragment.YoutubeClassLiveFragment;
import com.tornevo.core.fragment.YoutubeClassStudyFragment2;
import com.tornevo.core.fragment.YoutubeClassUpcomingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The YouTube classes by topic, the YouTube player their videos open, and the shorts, opened from
 * the menu.
 */
public class YoutubeClassesTest extends AppTest {

    /** Opens the menu's entry and starts the activity it asks for. */
    private static <T extends Activity> T openFromMenu(int item, Class<T> type) {
        MainActivity main = startMain();
        // The menu item is only selected once the main screen's grid view exists.
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(item));
        return follow(main, type);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the recorded intent off the shadow's queue. The class check
        // runs before building, so a wrong destination fails here instead of being built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the topic of this name in the topics' list and starts the screen it opens. */
    private static <T extends Activity> T openTopic(Activity topics, String name, Class<T> type) {
        // Waits until the topic list shows exactly two row titles before any row is looked up by
        // name.
        waitFor(() -> rowTitles(topics.findViewById(R.id.recycler_view)).size() == 2);
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        // The row is found by the title's index among the list's children, so the children must be
        // laid out in the same order as rowTitles reports them.
        list.getChildAt(rowTitles(list).indexOf(name)).performClick();
        return follow(topics, type);
    }

    /** The rows of the topic's page of this kind, once it has some. */
    private static RecyclerView page(FragmentActivity activity, Class<? extends Fragment> kind) {
        // A one-slot holder lets the polling lambda hand back the list it found.
        List<RecyclerView> found = new ArrayList<>();
        waitFor(() -> {
            for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                    // Exact class equality, so a subclass of kind does not match.
                    if (page.getClass() == kind && page.getView() != null) {
                        // Page layouts use either youtube_list or itemList as the list id; the
                        // first is preferred when present.
                        RecyclerView list = page.getView().findViewById(page.getView().findViewById(R.id.youtube_list) != null ? R.id.youtube_list : R.id.itemList);
                        View noData = page.getView().findViewById(R.id.youtube_no_data);
                        // A page counts as ready when its adapter has rows, or when its no-data
                        // view is shown with something other than "Loading…", so an empty tab is
                        // returned too.
                        if ((list.getAdapter() != null && list.getAdapter().getItemCount() > 0) || (noData != null && noData.isShown() && !"Loading…".contentEquals(((TextView) noData).getText()))) {
                            found.add(list);
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        return found.get(0);
    }

    @Test
    public void twoTopicsListTheirOwnVideosAndAVideoOpensTheYoutubePlayerWithItsId() {
        YoutubeClassActivity2 topics = openFromMenu(R.id.menu_youtube_classes, YoutubeClassActivity2.class);
        YoutubeClassActivity2 cgl = openTopic(topics, "SSC CGL", YoutubeClassActivity2.class);
        RecyclerView videos = page(cgl, YoutubeClassStudyFragment2.class);
        assertEquals(Arrays.asList("CGL Maths: Percentages", "CGL English: Idioms"), rowTitles(videos));
        assertEquals(Arrays.asList("CGL Live: Reasoning Marathon"), rowTitles(page(cgl, YoutubeClassLiveFragment.class)));
        assertEquals(Arrays.asList("CGL Upcoming: GK Revision"), rowTitles(page(cgl, YoutubeClassUpcomingFragment.class)));

        // The first row of the study tab is "CGL Maths: Percentages", so the player must receive
        // cglMaths001 and that title.
        videos.getChildAt(0).performClick();
        YoutubePlayer2Activity player = follow(cgl, YoutubePlayer2Activity.class);
        assertEquals("cglMaths001", player.videoId);
        assertEquals("CGL Maths: Percentages", player.getTitle().toString());

        // The second topic is opened from the same topics activity; follow then reads the next
        // intent that topics started.
        YoutubeClassActivity2 banking = openTopic(topics, "Banking PO", YoutubeClassActivity2.class);
        assertEquals(Arrays.asList("Banking PO: Puzzles", "Banking PO: Data Interpretation"), rowTitles(page(banking, YoutubeClassStudyFragment2.class)));
    }

    @Test
    public void aTopicWithoutUpcomingClassesSaysSo() {
        YoutubeClassActivity2 topics = openFromMenu(R.id.menu_youtube_classes, YoutubeClassActivity2.class);
        YoutubeClassActivity2 banking = openTopic(topics, "Banking PO", YoutubeClassActivity2.class);
        // The list's grandparent is taken as the page view that holds both the list and the
        // youtube_no_data text.
        View upcoming = (View) page(banking, YoutubeClassUpcomingFragment.class).getParent().getParent();
        TextView noData = upcoming.findViewById(R.id.youtube_no_data);
        // Waits again in case the message still reads "Loading…".
        waitFor(() -> !"Loading…".contentEquals(noData.getText()));
        assertEquals("No videos yet", noData.getText().toString());
        assertEquals(View.GONE, upcoming.findViewById(R.id.youtube_list).getVisibility());
    }

    @Test
    public void theFreeContentShowsATopicsLiveLecturesAndContentTabs() {
        YoutubeClassActivity topics = openFromMenu(R.id.menu_youtube_free_content, YoutubeClassActivity.class);
        YoutubeClassActivity cgl = openTopic(topics, "SSC CGL", YoutubeClassActivity.class);
        assertEquals(Arrays.asList("CGL Live: Reasoning Marathon"), rowTitles(page(cgl, YoutubeClassLiveFragment.class)));
        assertEquals(Arrays.asList("CGL Maths: Percentages", "CGL English: Idioms"),
                rowTitles(page(cgl, com.tornevo.core.fragment.YoutubeClassStudyFragment.class)));
    }

    @Test
    public void twoShortsShowTheirOwnVideos() {
        ShortsActivity shorts = openFromMenu(R.id.menu_shorts, ShortsActivity.class);
        // Waits until the pager's adapter reports three pages before touching its views.
        waitFor(() -> ((ViewPager2) shorts.findViewById(R.id.zone_view_pager)).getAdapter().getItemCount() == 3);
        // A ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) ((ViewPager2) shorts.findViewById(R.id.zone_view_pager)).getChildAt(0);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its page views, so
        // getChildAt(0) is not null.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        assertShort(pages.getChildAt(0), "Short: Percentage trick in 30 seconds", "videos/short-percentage.mp4");
        ((ViewPager2) shorts.findViewById(R.id.zone_view_pager)).setCurrentItem(1, false);
        // After the jump to page 1 without animation, layout is repeated on each poll until
        // position 1 has a view holder.
        waitFor(() -> {
            pages.layout(0, 0, 1080, 1920);
            return pages.findViewHolderForAdapterPosition(1) != null;
        });
        assertShort(pages.findViewHolderForAdapterPosition(1).itemView, "Short: Remember idioms with stories", "videos/short-idioms.mp4");
    }

    private void assertShort(View page, String title, String video) {
        assertEquals(title, ((TextView) page.findViewById(R.id.short_title)).getText().toString());
        // Reads the URI of the media item loaded into that page's player.
        String uri = ((PlayerView) page.findViewById(R.id.short_player)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        // The expected URI is the server's URL followed by the relative video path, e.g.
        // server.url() + "videos/short-idioms.mp4".
        assertEquals(server.url() + video, uri);
    }

    @Test
    public void withoutShortsTheEmptyStateSaysSo() throws java.io.IOException {
        // The server is restarted with the "shorts" entry removed from its seed data, so the
        // shorts screen gets nothing to show.
        restartServerWith(seed -> seed.remove("shorts"));
        ShortsActivity shorts = openFromMenu(R.id.menu_shorts, ShortsActivity.class);
        waitFor(() -> shorts.findViewById(R.id.empty_text).isShown());
        assertEquals("No Shorts", ((TextView) shorts.findViewById(R.id.empty_text)).getText().toString());
        // With no shorts, the pager must be hidden and only the empty text shown.
        assertTrue(shorts.findViewById(R.id.zone_view_pager).getVisibility() == View.GONE);
    }
}
