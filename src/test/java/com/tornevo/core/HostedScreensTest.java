/*
 * Opens screens from MainActivity's menu, from home tiles seeded through the TILES_CONFIG
 * preference and from feed posts. It follows each started intent into a real activity and checks
 * the texts, lists, toasts and further intents that activity produces. next asserts the started
 * class and builds that activity with Robolectric, so a test can walk from screen to screen. views
 * flattens an activity's view tree, shows searches it for a visible text after laying out its
 * lists, and tap clicks the first list row carrying a title. Several tests reseed the server or
 * set preferences before starting MainActivity.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.BookMarkTestActivity;
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.CreateTestActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.OttCourseDetailPage;
import com.tornevo.core.activity.SavedTestActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WorkshopActivity;
import com.tornevo.core.activity.ZoneActivity;
import com.tornevo.core.fragment.RecordedUpcomingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens that a web row, a home tile, a feed post, the videos home's cover, a class's quiz and
 * a folder course's Buy Now open with their data; a course or a test series opened by its id; the
 * folder levels that the folder tiles open; the workshops, offline centres, stock tracker and
 * create test tiles.
 */
public class HostedScreensTest extends AppTest {
    /**
     * Fourteen tiles, each tapped by its title. The three FOLDER_COURSES_FILTER tiles differ only
     * in what they name: two give a folder_id (902 and 903) and the third an exam_id (12). The
     * tests expect the folder tiles to open a folder level screen and the exam tile to open
     * FolderCoursesActivity.
     */
    private static final String TILES = "{\"is_active\": 1, \"tile_span\": \"2\", \"theme\": \"1\", \"tiles\": [{\"title\": \"My Zone\", \"type\": \"MY_ZONE\"},"
            + " {\"title\": \"My Courses\", \"type\": \"MY_COURSES\"}, {\"title\": \"Free Classes\", \"type\": \"FREE_COURSES\"},"
            + " {\"title\": \"Saved Test\", \"type\": \"SAVED_TEST\"}, {\"title\": \"Blog\", \"type\": \"BLOG\"},"
            + " {\"title\": \"Linked Courses\", \"type\": \"LINKED_COURSES\"}, {\"title\": \"Exam Folders\", \"type\": \"FOLDER_LEVEL_COURSES\"},"
            + " {\"title\": \"PO Folder\", \"type\": \"FOLDER_COURSES_FILTER\", \"folder_id\": \"902\"}, {\"title\": \"SSC Folder\", \"type\": \"FOLDER_COURSES_FILTER\", \"folder_id\": \"903\"},"
            + " {\"title\": \"Banking Filter\", \"type\": \"FOLDER_COURSES_FILTER\", \"exam_id\": \"12\"}, {\"title\": \"Workshops\", \"type\": \"WORKSHOP\"},"
            + " {\"title\": \"Our Centres\", \"type\": \"OFFLINE_CENTRES\"}, {\"title\": \"Market Watch\", \"type\": \"STOCK_TRACKER\"},"
            + " {\"title\": \"Make a Test\", \"type\": \"CREATE_TEST\"}]}";

    /** The activity that the last one started, started in turn. */
    private static <A extends Activity> A next(Activity from, Class<A> expected) {
        // Waiting on peek leaves the intent queued; getNextStartedActivity then removes it, so the
        // next call on the same activity sees the intent started after this one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is checked before building, so a wrong screen fails here instead of inside
        // setup.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the built activity through create, start and resume, so its layout exists
        // when this returns.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Depth-first, adding each view before its children, so the decor view comes first in the
     * list.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), into);
        }
    }

    private static List<View> views(Activity activity) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        return all;
    }

    /** Whether a shown text of the activity is this one, once its lists are laid out. */
    private static boolean shows(Activity activity, String text) {
        // Views are gathered again after the lists are laid out, so rows that rowTitles caused to
        // be created are included in the search.
        for (View v : views(activity)) if (v instanceof RecyclerView list) rowTitles(list);
        // Only views that are shown count, and contentEquals compares the text as a CharSequence,
        // so styled text matches too.
        return views(activity).stream().anyMatch(v -> v instanceof TextView t && t.isShown() && text.contentEquals(t.getText()));
    }

    /** Taps the row with this title in the first list of the activity that shows it. */
    private static void tap(Activity activity, String title) {
        waitFor(() -> shows(activity, title));
        for (View v : views(activity)) {
            // The title's index among the list's titles is used directly as the child index, and
            // only the first list containing the title is clicked. If the waited-for text is in no
            // list, nothing is clicked.
            if (v instanceof RecyclerView list && rowTitles(list).contains(title)) {
                list.getChildAt(rowTitles(list).indexOf(title)).performClick();
                return;
            }
        }
    }

    private static MainActivity mainHomeWithTiles() {
        // The tile configuration is written before MainActivity starts, and menu_main_home is
        // selected only after the home grid and the "configuration" preference exist.
        prefs().edit().putString("TILES_CONFIG", TILES).apply();
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_main_home));
        return main;
    }

    @Test
    public void aBlogOpensItsOwnAddressInTheWebView() {
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_blogs));
        // The blogs menu item starts NewBlogActivity, and a post in it starts WebViewActivity.
        Activity blogs = next(main, com.tornevo.core.activity.NewBlogActivity.class);
        tap(blogs, "Ten reasoning shortcuts");
        WebViewActivity page = next(blogs, WebViewActivity.class);
        WebView web = (WebView) views(page).stream().filter(v -> v instanceof WebView).findFirst().get();
        // The shadow records the last URL handed to the WebView, which must be the post's own
        // address.
        assertEquals("https://example.com/blog/reasoning-shortcuts", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theMainHomesTilesOpenTheZoneTheUsersCoursesAndTheBlogs() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "My Zone");
        ZoneActivity zone = next(main, ZoneActivity.class);
        // The zone screen must show both the time table entry and an enrolled course.
        waitFor(() -> shows(zone, "Time Table") && shows(zone, "IBPS PO Complete Course"));
        // main stays usable after next builds the zone screen, so further tiles are tapped on the
        // same main activity.
        tap(main, "My Courses");
        BottomMyCourseActivity courses = next(main, BottomMyCourseActivity.class);
        waitFor(() -> shows(courses, "SSC CGL Maths Live"));
        tap(main, "Blog");
        BlogActivity blogs = next(main, BlogActivity.class);
        // The Blog tile starts BlogActivity, whereas the blogs menu item starts NewBlogActivity.
        waitFor(() -> shows(blogs, "How to plan your banking prep"));
    }

    @Test
    public void theFreeClassesTileListsTheTopicsAndATopicOpensItsClasses() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "Free Classes");
        FreeClassActivity topics = next(main, FreeClassActivity.class);
        tap(topics, "Banking PO");
        // A topic starts a second FreeClassActivity, which must list that topic's classes and not
        // the classes of other topics.
        FreeClassActivity classes = next(topics, FreeClassActivity.class);
        waitFor(() -> shows(classes, "Banking PO: Puzzles"));
        assertTrue(!shows(classes, "CGL Maths: Percentages"));
    }

    @Test
    public void theSavedTestTileOpensTheSavedQuestionsAndLeavesNoEmptyScreen() throws IOException {
        // The server is reseeded with one saved question of test series 301 before MainActivity
        // starts.
        restartServerWith(seed -> seed.add("saved_questions", JsonParser.parseString("[{\"user_id\": \"1\", \"question_id\": \"2\", \"test_series_id\": \"301\"}]").getAsJsonArray()));
        MainActivity main = mainHomeWithTiles();
        tap(main, "Saved Test");
        BookMarkTestActivity bookmarks = next(main, BookMarkTestActivity.class);
        // BookMarkTestActivity starts SavedTestActivity by itself and finishes itself, as asserted
        // below.
        SavedTestActivity saved = next(bookmarks, SavedTestActivity.class);
        assertEquals("IBPS PO Mock Tests > SSC CGL Mock Test 1", ((TextView) saved.findViewById(R.id.total_title_tv)).getText().toString());
        assertTrue(bookmarks.isFinishing());
    }

    @Test
    public void aClasssQuizOpensForAttemptFromItsVideo() {
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_recorded_classes));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RecordedUpcomingFragment") != null);
        ((RecordedUpcomingFragment) main.getSupportFragmentManager().findFragmentByTag("RecordedUpcomingFragment")).getVideoQuiz("905");
        VideoQuizAttemptActivity quiz = next(main, VideoQuizAttemptActivity.class);
        waitFor(() -> quiz.findViewById(R.id.question_number) != null
                && "Question 1 / ".contentEquals(((TextView) quiz.findViewById(R.id.question_number)).getText()));
        assertEquals("SSC", ((TextView) quiz.findViewById(R.id.quiz_title)).getText().toString());
    }

    @Test
    public void theVideosHomesCoverOpensItsCoursesPage() {
        // CHECK_18_PLUS is stored as the string "true", not as a boolean.
        prefs().edit().putString("CHECK_18_PLUS", "true").apply();
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ott_home));
        waitFor(() -> main.findViewById(R.id.ott_contents_recycler) != null);
        RecyclerView episodes = main.findViewById(R.id.ott_contents_recycler);
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 3);
        // Scrolling to the third of the three episodes lays its row out, since tap only finds rows
        // that exist as children.
        episodes.scrollToPosition(2);
        tap(main, "Bonus: Mock Interview Recording");
        OttCourseDetailPage page = next(main, OttCourseDetailPage.class);
        waitFor(() -> shows(page, "Banking Folder Course"));
    }

    private static FeedActivity openFeed() {
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        RecyclerView tiles = main.findViewById(R.id.gridlist);
        // rowTitles lays the tiles out first, because findViewHolderForAdapterPosition returns
        // null for a position with no laid-out row. The fifth tile, at position 4, is expected to
        // open FeedActivity.
        rowTitles(tiles);
        tiles.findViewHolderForAdapterPosition(4).itemView.performClick();
        return next(main, FeedActivity.class);
    }

    @Test
    public void aFeedPostsImageAndVideoOpenInTheirScreens() {
        FeedActivity feed = openFeed();
        tap(feed, "Exam day checklist");
        FullImageViewActivity image = next(feed, FullImageViewActivity.class);
        // The image screen's content root must become an ImageView holding a drawable.
        waitFor(() -> ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView shown && shown.getDrawable() != null);

        tap(feed, "Percentages the quick way");
        StreamingActivity video = next(feed, StreamingActivity.class);
        PlayerView player = video.findViewById(R.id.player_view);
        // The player's current item must be the server's videos/short-percentage.mp4.
        assertEquals(server.url() + "videos/short-percentage.mp4", String.valueOf(player.getPlayer().getCurrentMediaItem().localConfiguration.uri));
        assertTrue(shows(video, "Percentages the quick way"));
    }

    @Test
    public void coursePostsOpenTheirOwnCoursesPagesWithNoCourseOpenedBefore() {
        signIn("2");
        FeedActivity feed = openFeed();
        tap(feed, "IBPS PO Complete Course is open");
        // Two course posts in a row each open their own SliderCourseActivity, with their own title
        // and price, not those of the course opened before.
        SliderCourseActivity first = next(feed, SliderCourseActivity.class);
        waitFor(() -> shows(first, "IBPS PO Complete Course") && shows(first, "₹1999"));
        tap(feed, "SSC CGL Tier I batch starts Monday");
        SliderCourseActivity second = next(feed, SliderCourseActivity.class);
        waitFor(() -> shows(second, "SSC CGL Tier I") && shows(second, "₹1499"));
    }

    @Test
    public void aTestSeriesPostListsThatSeriesTests() {
        FeedActivity feed = openFeed();
        tap(feed, "New IBPS PO mocks added");
        SliderTestSeriesActivity series = next(feed, SliderTestSeriesActivity.class);
        // SliderTestSeriesActivity starts TestSeriesActivity for the series and finishes, as
        // asserted below.
        TestSeriesActivity tests = next(series, TestSeriesActivity.class);
        waitFor(() -> shows(tests, "Quant Sectional Test 1"));
        assertEquals("IBPS PO Mock Tests", String.valueOf(tests.getTitle()));
        assertTrue(series.isFinishing());
    }

    @Test
    public void anUnknownCourseOrTestSeriesSaysSoAndLeaves() {
        FeedActivity feed = openFeed();
        tap(feed, "Old batch, closed");
        SliderCourseActivity course = next(feed, SliderCourseActivity.class);
        // An unknown course shows the toast and finishes its screen.
        waitForToast("This item is no longer available");
        assertTrue(course.isFinishing());

        // Clearing the toasts keeps the second wait from matching the toast shown for the course.
        ShadowToast.reset();
        SliderTestSeriesActivity series = Robolectric.buildActivity(SliderTestSeriesActivity.class,
                new Intent(feed, SliderTestSeriesActivity.class).putExtra("id", "998")).setup().get();
        waitForToast("This item is no longer available");
        // It must also start no screen before finishing.
        assertTrue(series.isFinishing() && shadowOf(series).peekNextStartedActivity() == null);
    }

    @Test
    public void withDirectContentAccessAFolderCoursesBuyNowOpensThatCoursesPage() {
        // DIRECT_CONTENT_ACCESS is set before MainActivity starts.
        prefs().edit().putBoolean("DIRECT_CONTENT_ACCESS", true).apply();
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_folder_courses));
        FolderCoursesActivity courses = next(main, FolderCoursesActivity.class);
        waitFor(() -> shows(courses, "Demo"));
        // The TextView showing "Demo" is clicked itself, not a list row.
        views(courses).stream().filter(v -> v instanceof TextView t && "Demo".contentEquals(t.getText())).findFirst().get().performClick();
        FolderCourseTabContentsActivity contents = next(courses, FolderCourseTabContentsActivity.class);
        // buy_now_button is clicked only once it is shown.
        waitFor(() -> contents.findViewById(R.id.buy_now_button).isShown());
        contents.findViewById(R.id.buy_now_button).performClick();
        FolderNewCourseDetailActivity page = next(contents, FolderNewCourseDetailActivity.class);
        waitFor(() -> shows(page, "Banking Folder Course"));
    }

    @Test
    public void theLinkedCoursesTileListsTheLinkedCoursesAndOneOpensItsPage() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "Linked Courses");
        LinkedCourseActivity linked = next(main, LinkedCourseActivity.class);
        assertEquals("Linked Courses", String.valueOf(linked.getTitle()));
        tap(linked, "Reasoning for Clerk");
        CourseExploreActivity page = next(linked, CourseExploreActivity.class);
        // Reasoning for Clerk carries course id 107 in its courseModel extra.
        assertEquals("107", ((com.tornevo.core.model.CourseModel) page.getIntent().getSerializableExtra("courseModel")).getId());
        // The linked list still shows its other courses after one of them is opened.
        assertTrue(shows(linked, "Banking Awareness Capsule"));
    }

    @Test
    public void theFolderLevelTileGoesDownTheFoldersAndBackUpThroughTheServer() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "Exam Folders");
        FolderLevelCoursesActivity folders = next(main, FolderLevelCoursesActivity.class);
        // One list in one activity serves every level: a tap replaces its rows with the folder's
        // children, and back restores the level above.
        RecyclerView list = folders.findViewById(R.id.folder_level_list);
        waitFor(() -> shows(folders, "SSC Exams"));
        assertEquals(List.of("Banking Exams", "SSC Exams"), rowTitles(list));
        tap(folders, "Banking Exams");
        waitFor(() -> shows(folders, "PO Exams"));
        assertEquals(List.of("PO Exams", "Free Current Affairs Folder"), rowTitles(list));
        tap(folders, "PO Exams");
        waitFor(() -> shows(folders, "Banking Folder Course"));
        assertEquals("PO Exams", String.valueOf(folders.getTitle()));

        // Back from PO Exams returns to the children of Banking Exams. Back again returns to the
        // top level with the tile's title, and a third back finishes the activity.
        folders.onBackPressed();
        waitFor(() -> shows(folders, "Free Current Affairs Folder"));
        folders.onBackPressed();
        waitFor(() -> shows(folders, "SSC Exams"));
        assertEquals("Exam Folders", String.valueOf(folders.getTitle()));
        folders.onBackPressed();
        assertTrue(folders.isFinishing());
    }

    @Test
    public void aFolderFilterTileOpensAtItsFolderWhoseCoursesOpenAsBought() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "PO Folder");
        FolderLevelCoursesActivity po = next(main, FolderLevelCoursesActivity.class);
        tap(po, "Banking Folder Course");
        next(po, FolderCourseDetailActivity.class);
        // The screen opened at folder 902, so a single back finishes it instead of going up a
        // level.
        po.onBackPressed();
        assertTrue(po.isFinishing());

        tap(main, "SSC Folder");
        FolderLevelCoursesActivity ssc = next(main, FolderLevelCoursesActivity.class);
        tap(ssc, "SSC Folder Course");
        // The SSC folder's course opens its tab contents directly, while the PO folder's course
        // opened its detail page.
        next(ssc, FolderCourseTabContentsActivity.class);

        tap(main, "Banking Filter");
        // The exam_id tile opens FolderCoursesActivity instead of a folder level screen.
        next(main, FolderCoursesActivity.class);
    }

    @Test
    public void withTheCategorizedFolderUiAFolderFilterTileOpensTheCategorizedLevels() throws IOException {
        // With the server's CATEGORIZED_FOLDER_UI set to "1", the same PO tile opens the
        // categorized level screen.
        restartServerWith("CATEGORIZED_FOLDER_UI", "1");
        MainActivity main = mainHomeWithTiles();
        tap(main, "PO Folder");
        CategorizedFolderLevelCoursesActivity po = next(main, CategorizedFolderLevelCoursesActivity.class);
        waitFor(() -> shows(po, "Banking Folder Course"));
    }

    /** The rows' titles of the activity's refreshable list, once it shows this one. */
    private static List<String> rowsOnceShown(Activity activity, String title) {
        waitFor(() -> shows(activity, title));
        // R.id.recycler_view is read only after the title shows, so the list holds its loaded
        // rows.
        return rowTitles(activity.findViewById(R.id.recycler_view));
    }

    @Test
    public void theWorkshopsTileListsTheWorkshopsAndEachShowsItsOwnDetailsAndSessions() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "Workshops");
        WorkshopActivity workshops = next(main, WorkshopActivity.class);
        assertEquals(List.of("Interview Skills for Bank PO", "Time Management for SSC CGL"), rowsOnceShown(workshops, "Time Management for SSC CGL"));
        tap(workshops, "Interview Skills for Bank PO");
        // Each workshop starts a new WorkshopActivity whose first row is the workshop's title,
        // followed by its sessions.
        WorkshopActivity interview = next(workshops, WorkshopActivity.class);
        assertEquals(List.of("Interview Skills for Bank PO", "Introducing yourself", "Banking awareness questions", "Panel mock interview"),
                rowsOnceShown(interview, "Panel mock interview"));
        tap(workshops, "Time Management for SSC CGL");
        WorkshopActivity time = next(workshops, WorkshopActivity.class);
        assertEquals(List.of("Time Management for SSC CGL", "A weekly timetable", "Revision and mock rhythm"), rowsOnceShown(time, "Revision and mock rhythm"));
        // A session row shows its date and its title joined by a middle dot.
        assertTrue(shows(time, "2027-01-16 · Planning the last sixty days"));
    }

    @Test
    public void theOfflineCentresTileListsTheCentresAndEachItsOwnCourses() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "Our Centres");
        OfflineCenterActivity centres = next(main, OfflineCenterActivity.class);
        assertEquals("Our Centres", String.valueOf(centres.getTitle()));
        assertEquals(List.of("Karol Bagh Centre", "Raja Park Centre"), rowsOnceShown(centres, "Raja Park Centre"));
        tap(centres, "Karol Bagh Centre");
        OfflineCenterActivity karolBagh = next(centres, OfflineCenterActivity.class);
        assertEquals(List.of("Bank PO Classroom Batch", "SSC CGL Weekend Batch"), rowsOnceShown(karolBagh, "SSC CGL Weekend Batch"));
        tap(karolBagh, "SSC CGL Weekend Batch");
        // Tapping a centre's course stores it as JSON under SELECTED_OFFLINE_CENTER_COURSE, here
        // with id 32.
        assertTrue(prefs().getString("SELECTED_OFFLINE_CENTER_COURSE", "").contains("\"id\":\"32\""));
        tap(centres, "Raja Park Centre");
        assertEquals(List.of("Clerk Foundation Batch"), rowsOnceShown(next(centres, OfflineCenterActivity.class), "Clerk Foundation Batch"));
    }

    @Test
    public void theStockTrackerTileListsTheCompaniesWithTheirFiguresAndNoneSaysSo() throws IOException {
        MainActivity main = mainHomeWithTiles();
        tap(main, "Market Watch");
        StockTrackerActivity stocks = next(main, StockTrackerActivity.class);
        assertEquals("Market Watch", String.valueOf(stocks.getTitle()));
        assertEquals(List.of("Tata Consultancy Services", "HDFC Bank", "ITC"), rowsOnceShown(stocks, "ITC"));
        // A company row joins symbol, price, change and percent change with middle dots.
        assertTrue(shows(stocks, "HDFCBANK · 1652.10 · -12.40 (-0.74%)"));

        // After the server is reseeded with no companies, a fresh tracker must show the empty
        // message.
        restartServerWith(seed -> seed.add("stock_companies", new com.google.gson.JsonArray()));
        tap(main, "Market Watch");
        StockTrackerActivity none = next(main, StockTrackerActivity.class);
        waitFor(() -> shows(none, "No companies tracked yet"));
    }

    private static CreateTestActivity openCreateTest() {
        MainActivity main = mainHomeWithTiles();
        tap(main, "Make a Test");
        CreateTestActivity maker = next(main, CreateTestActivity.class);
        assertEquals("Make a Test", String.valueOf(maker.getTitle()));
        // The maker screen lists exactly two series before any is picked.
        assertEquals(List.of("Banking Aptitude Maker", "SSC General Studies Maker"), rowTitles(waitForRows(maker, R.id.create_test_series_list, 2)));
        return maker;
    }

    private static RecyclerView waitForRows(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        // Polls until the list has exactly count titles, so a partly loaded list is never
        // returned.
        waitFor(() -> rowTitles(list).size() == count);
        return list;
    }

    @Test
    public void theCreateTestTileListsTheMakersSeriesAndEachItsOwnSections() {
        CreateTestActivity maker = openCreateTest();
        tap(maker, "SSC General Studies Maker");
        // Picking a series refills the section list of the same activity: two sections for the SSC
        // series and three for the banking one.
        assertEquals(List.of("Modern History", "Polity"), rowTitles(waitForRows(maker, R.id.create_test_section_list, 2)));
        tap(maker, "Banking Aptitude Maker");
        assertEquals(List.of("Quantitative Aptitude", "Reasoning", "English"), rowTitles(waitForRows(maker, R.id.create_test_section_list, 3)));
    }

    @Test
    public void generateRefusesNoSectionAndMakesATestOfThePickedSectionsQuestions() {
        CreateTestActivity maker = openCreateTest();
        tap(maker, "Banking Aptitude Maker");
        waitForRows(maker, R.id.create_test_section_list, 3);
        // Generating with no section picked shows a toast instead of a result.
        maker.findViewById(R.id.create_test_generate_button).performClick();
        waitForToast("Pick at least one section");

        TextView result = maker.findViewById(R.id.create_test_result);
        tap(maker, "Quantitative Aptitude");
        maker.findViewById(R.id.create_test_generate_button).performClick();
        waitFor(() -> "Banking Aptitude Maker: Quantitative Aptitude · 3 questions".contentEquals(result.getText()));
        // Picked sections add up: Quantitative Aptitude alone gives 3 questions and adding English
        // gives 7, so English contributes 4.
        tap(maker, "English");
        maker.findViewById(R.id.create_test_generate_button).performClick();
        waitFor(() -> "Banking Aptitude Maker: Quantitative Aptitude + English · 7 questions".contentEquals(result.getText()));
    }
}
