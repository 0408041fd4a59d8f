/*
 * Robolectric test of the paid-course screen that the home grid's third tile opens once
 * restartServerWith has set the configuration flag for it. openCoursesTile taps the tile, checks
 * the target class and builds the activity. The test then checks the tab titles, the home tab's
 * category and featured lists, and where taps on them lead.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * The exam-style paid courses, opened by the home's courses tile when the configuration asks:
 * their tabs, the home tab's categories and featured courses, and the taps on them.
 */
public class ExampurStyleCourseTest extends AppTest {

    private static ExampurStyleCourseActivity openCoursesTile() {
        MainActivity main = startMain();
        // The tile is tapped only once both the grid and the stored categories list exist.
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("ALL_CATEGORIES_LIST"));
        RecyclerView tiles = main.findViewById(R.id.gridlist);
        rowTitles(tiles);
        // Position 2 in the seeded home grid is the courses tile.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExampurStyleCourseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExampurStyleCourseActivity.class, intent).setup().get();
    }

    private static List<String> tabs(TabLayout tabLayout) {
        String[] titles = new String[tabLayout.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            // String.valueOf turns a tab without text into "null" instead of throwing.
            titles[i] = String.valueOf(tabLayout.getTabAt(i).getText());
        }
        return Arrays.asList(titles);
    }

    @Test
    public void theHomeTabShowsCategoriesAndFeaturedCoursesWhichOpenTheirScreens() throws Exception {
        restartServerWith("EXAMPUR_STYLE_PAID_COURSE", "1");
        signIn("1");
        ExampurStyleCourseActivity activity = openCoursesTile();
        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        // Four tabs: two fixed ones and one for each of the two categories.
        waitFor(() -> tabLayout.getTabCount() == 4);
        assertEquals(Arrays.asList("Home", "All Courses", "Banking", "SSC"), tabs(tabLayout));

        RecyclerView categories = activity.findViewById(R.id.categories_rv);
        RecyclerView featured = activity.findViewById(R.id.new_courses_rv);
        assertEquals(Arrays.asList("Banking", "SSC"), rowTitles(categories));
        List<String> titles = rowTitles(featured);
        assertEquals(Arrays.asList("IBPS PO Complete Course", "SSC CGL Tier I", "SSC CGL Maths Live"), titles);

        categories.getChildAt(1).performClick();
        // The category at row 1 selects pager item 3, since category tabs start after the two
        // fixed tabs (1 + 2 = 3).
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        // The featured course with id 101 opens MyCourseActivity with its id in the courseid
        // extra.
        featured.getChildAt(titles.indexOf("IBPS PO Complete Course")).performClick();
        Intent bought = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("101", bought.getStringExtra("courseid"));
        // The one with id 104 opens CourseExploreActivity carrying its CourseModel as a
        // serializable extra.
        featured.getChildAt(titles.indexOf("SSC CGL Tier I")).performClick();
        Intent explore = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseExploreActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals("104", ((CourseModel) explore.getSerializableExtra("courseModel")).getId());
    }
}
