/*
 * Checks the course screens reached from the home tile, the menu and fragments pushed onto
 * MainActivity, all against the seeded test server. Activities are built directly with Robolectric
 * from either a captured or a hand-made Intent, and rows are found by title and clicked by child
 * index. Taps are checked through the Intent each one starts or the preference it writes. Some
 * tests restart the server with extra seed data or stop it, to cover an empty cache, no
 * connection, recreation and a second page of bought courses.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.fragment.ClassCourseFragment;
import com.tornevo.core.fragment.ComboFragment;

import com.google.gson.JsonObject;
import com.tornevo.core.adapter.RowHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * The course screens, from the home tile and the menu.
 */
public class CoursesTest extends AppTest {

    private static <A extends FragmentActivity> A start(Class<A> activity, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static CourseActivity openCoursesTile() {
        MainActivity main = startMain();
        // The category list has to be cached in preferences before the tile is used.
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("ALL_CATEGORIES_LIST"));
        RecyclerView tiles = main.findViewById(R.id.gridlist);
        // The result is discarded; the call is made before the lookup at adapter position 2, whose
        // holder is null unless that row is laid out.
        rowTitles(tiles);
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        return start(CourseActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static List<String> tabs(TabLayout tabLayout) {
        // Tab texts are read in order; String.valueOf turns a tab with no text into "null".
        String[] titles = new String[tabLayout.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(tabLayout.getTabAt(i).getText());
        }
        return Arrays.asList(titles);
    }

    @Test
    public void theCoursesTileShowsAllCoursesThenOneTabACategory() {
        CourseActivity activity = openCoursesTile();
        RecyclerView all = activity.findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(Arrays.asList("All Courses", "Banking", "SSC"), tabs(activity.findViewById(R.id.tabs)));
        // All Courses holds all 8 seeded courses.
        assertEquals(8, all.getAdapter().getItemCount());
    }

    @Test
    public void aBoughtCourseOpensItselfAndAnotherItsDetails() {
        CourseActivity activity = openCoursesTile();
        RecyclerView all = activity.findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null);
        List<String> titles = rowTitles(all);
        all.getChildAt(titles.indexOf("IBPS PO Complete Course")).performClick();
        // IBPS PO Complete Course is bought, so it opens MyCourseActivity with its id, 101.
        Intent bought = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("101", bought.getStringExtra("courseid"));
        all.getChildAt(titles.indexOf("SSC CGL Tier I")).performClick();
        assertEquals(CourseExploreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoughtCourseListsItsUpcomingClasses() {
        MyCourseActivity course = start(MyCourseActivity.class, new Intent().putExtra("courseid", "106"));
        RecyclerView classes = course.findViewById(R.id.video_rcv);
        waitFor(() -> classes.getAdapter() != null);
        // Course 106 has two upcoming live classes.
        assertEquals(Arrays.asList("Percentages - Live", "Profit and Loss - Live"), rowTitles(classes));
        MyCourseActivity other = start(MyCourseActivity.class, new Intent().putExtra("courseid", "101"));
        // The no-data view and a finished refresh are checked together, so the wait cannot pass
        // while course 101 is still loading.
        waitFor(() -> other.findViewById(R.id.upcoming_no_data).getVisibility() == View.VISIBLE
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) other.findViewById(R.id.ebook_refresh)).isRefreshing());
    }

    @Test
    public void twoCategoriesGiveTwoListsNarrowedBySubCategory() {
        // MainActivity is started only to fill the category cache that CategorizedCourseActivity
        // reads.
        startMain();
        waitFor(() -> prefs().contains("ALL_CATEGORIES_LIST"));
        CategorizedCourseActivity activity = start(CategorizedCourseActivity.class, new Intent());
        RecyclerView categories = activity.findViewById(R.id.categories_RV);
        waitFor(() -> rowTitles(categories).size() == 3);
        // Tapping the first of the 3 categories loads its 4 subcategories; page 1 of the pager is
        // titled "PO".
        categories.getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.rv_subcategory) != null && ((RecyclerView) activity.findViewById(R.id.rv_subcategory)).getAdapter() != null);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_subcategory)).getAdapter().getItemCount());
        ViewPager subCategories = activity.findViewById(R.id.viewPager);
        assertEquals("PO", subCategories.getAdapter().getPageTitle(1));
        waitFor(() -> subCategories.getChildCount() >= 2);
        List<List<String>> pages = new java.util.ArrayList<>();
        // The pager holds only some of its pages as child views, so the expected list is searched
        // for among all children rather than at a fixed index, and the failure message prints
        // every page.
        for (int i = 0; i < subCategories.getChildCount(); i++) {
            pages.add(rowTitles(subCategories.getChildAt(i).findViewById(R.id.rv_subcategory)));
        }
        assertTrue(pages.toString(), pages.contains(Arrays.asList("IBPS PO Complete Course", "Banking Awareness Capsule")));
    }

    @Test
    public void theCategoriesShowOnceFetchedWhenNoneWereCached() {
        // Nothing has filled the category cache here, so the 3 categories must come from a fetch.
        CategorizedCourseActivity activity = start(CategorizedCourseActivity.class, new Intent());
        RecyclerView categories = activity.findViewById(R.id.categories_RV);
        waitFor(() -> rowTitles(categories).size() == 3);
    }

    @Test
    public void theFreeCoursesAreThoseThatCostNothing() {
        // The is_paid_free_course extra limits the list to courses that cost nothing.
        CourseActivity activity = start(CourseActivity.class, new Intent().putExtra("is_paid_free_course", true));
        RecyclerView free = activity.findViewById(R.id.course_list);
        waitFor(() -> free.getAdapter() != null);
        assertEquals(Arrays.asList("SBI Clerk Foundation", "SSC CHSL Crash Course"), rowTitles(free));

        server.stop();
        // With the server stopped, a new free-courses screen shows no_network_layout.
        CourseActivity offline = start(CourseActivity.class, new Intent().putExtra("is_paid_free_course", true));
        waitFor(() -> offline.findViewById(R.id.no_network_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aClassHasItsOwnAndAllItsCourses() {
        MainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        // ClassCourseFragment(10) gives the title "Class 10" and two tabs, with one course under
        // My Course.
        activity.moveToNextFragment(new ClassCourseFragment(10));
        waitFor(() -> activity.findViewById(R.id.toolbar_title) != null);
        assertEquals("Class 10", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Arrays.asList("My Course", "All Courses"), tabs(activity.findViewById(R.id.tab_layout)));
        RecyclerView mine = activity.findViewById(R.id.course_recycler);
        waitFor(() -> mine.getAdapter() != null);
        assertEquals(Arrays.asList("SSC CGL Maths Live"), rowTitles(mine));
    }

    @Test
    public void aClassKeepsItsNumberWhenItsScreenIsMadeAgain() {
        // The controller is kept so the activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.gridlist) != null);
        controller.get().moveToNextFragment(new ClassCourseFragment(10));
        waitFor(() -> controller.get().findViewById(R.id.toolbar_title) != null);
        // recreate destroys and rebuilds the activity, and the restored fragment must still show
        // class 10.
        controller.recreate();
        waitFor(() -> controller.get().findViewById(R.id.toolbar_title) != null);
        assertEquals("Class 10", ((TextView) controller.get().findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void theCombosAreListedAndATapSelectsOne() {
        MainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        activity.moveToNextFragment(new ComboFragment());
        waitFor(() -> activity.findViewById(R.id.comboList) != null && rowTitles(activity.findViewById(R.id.comboList)).size() == 3);
        ((RecyclerView) activity.findViewById(R.id.comboList)).getChildAt(1).performClick();
        // Row 1 is the CGL + CHSL combo; the "" default makes a missing key fail the assertion
        // instead of throwing.
        assertTrue(prefs().getString("SELECTED_COMBO", "").contains("SSC CGL + CHSL Combo"));
    }

    @Test
    public void myCoursesComeTenAtATimeWithALoadingRowBetween() throws Exception {
        restartServerWith(seed -> {
            for (int i = 0; i < 12; i++) {
                // deepCopy keeps the seed's first course unchanged while each copy gets id 700 + i
                // and the name "Course i".
                JsonObject course = seed.getAsJsonArray("courses").get(0).getAsJsonObject().deepCopy();
                course.addProperty("id", String.valueOf(700 + i));
                course.addProperty("course_name", "Course " + i);
                seed.getAsJsonArray("courses").add(course);
                JsonObject purchase = new JsonObject();
                // Each purchase links user 1 to one copy, with ids 9700 to 9711 and itemtypeid
                // "1".
                purchase.addProperty("id", String.valueOf(9700 + i));
                purchase.addProperty("userid", "1");
                purchase.addProperty("itemid", String.valueOf(700 + i));
                purchase.addProperty("itemtypeid", "1");
                seed.getAsJsonArray("purchases").add(purchase);
            }
        });
        MainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        activity.moveToNextFragment(new com.tornevo.core.fragment.MyCourseFragment());
        // The first page holds 10 bought courses.
        waitFor(() -> activity.findViewById(R.id.course_recycler) != null && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getAdapter().getItemCount() == 10);
        RecyclerView mine = activity.findViewById(R.id.course_recycler);
        // Measuring and laying out the list at 1080 by 600 gives it a real size, so the scrolls
        // below can move it.
        mine.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mine.layout(0, 0, 1080, 600);
        mine.scrollToPosition(9);
        mine.scrollBy(0, 10000);
        // Scrolling to the end appends one LOADING row at position 10, after the first ten.
        waitFor(() -> mine.getAdapter().getItemCount() == 11 && mine.getAdapter().getItemViewType(10) == RowHolder.LOADING);
        // When the next page arrives, the count reaches 14.
        waitFor(() -> mine.getAdapter().getItemCount() == 14);
    }
}
