/*
 * Drives MainActivity through its options menu to the horizontal courses home and to the home
 * videos. It then checks what their lists and slider hold and which activity a tapped row starts.
 * open waits for the home grid and the stored "configuration" preference, selects the menu item
 * and returns once the wanted list has rows. tap clicks matching laid-out rows, and next takes the
 * intent that click queued. Each tap is followed by next, so every intent is consumed before the
 * following tap reads the queue.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The horizontal courses home and the home videos, opened from the menu: their server data, and
 * the horizontal home's rows opening their screens.
 */
public class HorizontalCoursesHomeTest extends AppTest {

    private static MainActivity open(int menuId, int listId) {
        MainActivity main = startMain();
        // The menu item is chosen only after the home grid exists and the "configuration"
        // preference has been stored.
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(menuId));
        waitFor(() -> main.findViewById(listId) != null);
        RecyclerView list = main.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Only children currently laid out are searched, and every child whose row_title matches is
     * clicked, not just the first.
     */
    private static void tap(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
    }

    private static Intent next(MainActivity from) {
        // Peeking first lets the wait leave the intent queued; getNextStartedActivity then removes
        // it, so a later call sees the next intent.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theHorizontalHomeShowsSlidesCoursesByCategoryAndTeachersWhoseRowsOpenTheirScreens() {
        MainActivity main = open(R.id.menu_horizontal_courses_home, R.id.course_category_recycler);
        RecyclerView courses = main.findViewById(R.id.course_category_recycler);
        List<String> rows = rowTitles(courses);
        // Headings and courses share one list: "Banking" is followed by its four courses, then
        // "SSC" by its one course.
        assertEquals(Arrays.asList("Banking", "IBPS PO Complete Course", "SBI Clerk Foundation", "Banking Awareness Capsule", "Reasoning for Clerk"), rows.subList(0, 5));
        assertEquals(Arrays.asList("SSC", "SSC CGL Tier I"), rows.subList(5, 7));
        SliderView slides = main.findViewById(R.id.imageSlider);
        waitFor(() -> ((ViewPager) slides.getChildAt(0)).getAdapter() != null);
        assertEquals(2, ((ViewPager) slides.getChildAt(0)).getAdapter().getCount());
        RecyclerView teachers = main.findViewById(R.id.instructor_recycler);
        waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Neha Sharma", "Arun Mehta"), rowTitles(teachers));

        tap(courses, "SSC CGL Tier I");
        Intent course = next(main);
        assertEquals(CourseExploreActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("104", ((CourseModel) course.getSerializableExtra("courseModel")).getId());
        // Tapping a category heading rather than a course starts CourseActivity, filtered by the
        // heading's text.
        tap(courses, "SSC");
        Intent all = next(main);
        assertEquals(CourseActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("SSC", all.getStringExtra("filter"));
        tap(teachers, "Arun Mehta");
        assertEquals("502", next(main).getStringExtra("Teacher_ID"));
    }

    @Test
    public void theHomeVideosShowTheServersLiveClasses() {
        MainActivity main = open(R.id.menu_home_video, R.id.livevideos_liveclass_rv);
        RecyclerView live = main.findViewById(R.id.livevideos_liveclass_rv);
        // The adapter holds two items, yet rowTitles yields one title, so one of the items carries
        // no row title.
        assertEquals(2, live.getAdapter().getItemCount());
        assertEquals(List.of("Quant Live: Time and Work"), rowTitles(live));
    }
}
